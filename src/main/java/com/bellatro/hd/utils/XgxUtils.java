/*
 * Static helpers shared by many screens: intent launches with extras, a paged list updater,
 * dialogs, dp, sp and px conversion, number and text formatting, bitmap and QR code creation, and
 * network calls for interests and a phone number. The static screenSize, statusBarHeight and
 * oldTime fields are process-wide caches or timestamps that every caller shares. Several dialogs
 * form a chain driven by values stored through SpUtils: the interest dialog leads to the
 * "welcomeSpeech" dialog, whose confirm goes through gotoMain to the "welcomeSpeechForMemberMake"
 * dialog and then gotoMain2, and each dialog clears its value once shown. The preventRepeatedClick
 * methods throttle taps with RxView and route them to the lesson and link launchers.
 */
package com.bellatro.hd.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jakewharton.rxbinding2.view.RxView;
import com.bellatro.hd.R;
import com.bellatro.hd.bean.ALiPhoneNumBean;
import com.bellatro.hd.bean.InestingBean;
import com.bellatro.hd.bean.InterestBean;
import com.bellatro.hd.bean.ReviseInterestGridViewAdapter;
import com.bellatro.hd.ip.ApiContance.MyObserver;
import com.bellatro.hd.ip.ApiContance.ObserverOnNextListener;
import com.bellatro.hd.ip.ApiNewLogin.ApiNewLoginMethods;
import com.bellatro.hd.ip.ModifiedDataApi.ApiModfiedMethods;
import com.bellatro.hd.ui.activity.ActiveActivity;
import com.bellatro.hd.ui.activity.LittleKnowActivity;
import com.bellatro.hd.ui.activity.MainActivityReal;
import com.bellatro.hd.ui.activity.NewLessonesTwoDetailActivity;
import com.bellatro.hd.ui.activity.NewPromptthreeActivity;
import com.bellatro.hd.ui.activity.RegisterActivityOne;
import com.bellatro.hd.ui.activity.ZiXunDetailActivity;
import com.bellatro.hd.ui.fragment.NewCrFragment;
import com.bellatro.hd.ui.fragment.NewFreeFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.DisplayUtil;

public class XgxUtils {
    /**
     * Cached screen size returned by getScreenSize; every caller gets this same Point instance, so
     * a later update is seen by all holders, and it stays 0 by 0 until a call with an Activity
     * reads non-zero metrics.
     */
    private static final Point screenSize = new Point();
    /**
     * Status bar height in pixels cached by getStatusBarHeight; once it is positive, neither the
     * window nor the resources are read again.
     */
    private static int statusBarHeight;
    private static PromptDialog promptDialog;
    private static Bitmap bitmap;
    private static TextView otherLogin;
    private static TextView switchTV;
    private static TextView num;
    private static View viewLine;
    private static boolean checkRet;
    private static int login=1;
    /**
     * Time in milliseconds of the last lesson launch that JumpToXXJLesstion let through; it starts
     * at 0, so the first call always passes.
     */
    private static long oldTime;

    public static void showPermissionDialog(Activity activity) {
        // Inflated with a null parent, so the root's layout size attributes are ignored; the
        // window's width and height are set below instead.
        View localView = LayoutInflater.from(activity)
                .inflate(R.layout.permission_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,
                R.style.dialog_tran);

        builder.create();
        builder.setCancelable(true);
        // show() builds and displays the dialog, and only then is its window content replaced by
        // the custom view; being cancelable, it closes on back or an outside touch.
        AlertDialog dialog1 = builder.show();
        Window window = dialog1.getWindow();
        window.setContentView(localView);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is the screen width less 80 dp in pixels, which with centered gravity leaves
        // about 40 dp on each side: a 1080 px screen at density 3 gives 1080 - 240 = 840 px.
        lp.width = DisplayUtils.getScreenWidth(activity) - DisplayUtil.dp2px(activity, 80);

        window.setAttributes(lp);


    }

    /**
     * Shows one page of a paged list screen: page 1 replaces the rows and later pages add to them,
     * the empty view shows while there is no row, and the footer says whether more pages follow.
     * The caller then tells its adapter that the rows changed.
     */
    public static <T> void showPage(RefreshLayout refreshLayout, List<T> rows, List<? extends T> page, int pageNo,
                                    boolean lastPage, View empty) {
        // Page 1 means a fresh load or a refresh, so old rows are dropped before the first page
        // goes in; any later page is appended to what is already shown.
        if (pageNo == 1) {
            rows.clear();
        }
        // A null page adds nothing but still updates the empty view and the footer, so a failed
        // load of page 1 leaves an empty list with the empty view showing.
        if (page != null) {
            rows.addAll(page);
        }
        empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        if (lastPage) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Clearing the no-more-data state matters after a refresh, because a footer closed by
            // an earlier last page would otherwise stay closed.
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Opens NewPromptthreeActivity with "login" 1 and "giftId" -1; the overload below also passes
     * "fromMine", and initAlertDialog2 sends only the caller's gift id, without the "login" extra.
     */
    public static void initAlertDialog(final Activity activity) {
        Intent intent = new Intent(activity, NewPromptthreeActivity.class);
        intent.putExtra("login", 1);
        intent.putExtra("giftId", -1);
        activity.startActivity(intent);
    }

    public static void initAlertDialog(final Activity activity, boolean fromMine) {
        Intent intent = new Intent(activity, NewPromptthreeActivity.class);
        intent.putExtra("login", 1);
        intent.putExtra("giftId", -1);
        intent.putExtra("fromMine", fromMine);
        activity.startActivity(intent);
    }

    public static void initAlertDialog2(final Activity activity, int giftId) {
        Intent intent = new Intent(activity, NewPromptthreeActivity.class);
        intent.putExtra("giftId", giftId);
        activity.startActivity(intent);
    }

    public static void JumpToLesstion(final Activity activity, int lessonId) {
        // Below API 23 the storage permission is granted at install time, so the lesson screen
        // opens directly.
        if (Build.VERSION.SDK_INT < 23) {
            Intent intent = new Intent(activity, NewLessonesTwoDetailActivity.class);
            intent.putExtra("lessonId", lessonId);
            activity.startActivity(intent);
        } else {
            // With the permission granted the lesson opens; otherwise only the permission request
            // is made, under request code 0x4444, whose result goes to the activity's
            // onRequestPermissionsResult, and nothing in this method opens the lesson afterwards.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(activity, NewLessonesTwoDetailActivity.class);
                intent.putExtra("lessonId", lessonId);
                activity.startActivity(intent);
            } else {
                //提示用户授权
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x4444);
            }
        }

    }

    /**
     * Same permission flow as JumpToLesstion, but it also passes the "xiaojieId" extra and "type"
     * 1006; JumpToXXJLesstion differs only in "type" 1007 and its tap debounce.
     */
    public static void JumpToXJLesstion(final Activity activity, int lessonId, int xiaojieId) {
        if (Build.VERSION.SDK_INT < 23) {
            Intent intent = new Intent(activity, NewLessonesTwoDetailActivity.class);
            intent.putExtra("lessonId", lessonId);
            intent.putExtra("xiaojieId", xiaojieId);
            intent.putExtra("type", 1006);
            activity.startActivity(intent);
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(activity, NewLessonesTwoDetailActivity.class);
                intent.putExtra("lessonId", lessonId);
                intent.putExtra("xiaojieId", xiaojieId);
                intent.putExtra("type", 1006);
                activity.startActivity(intent);
            } else {
                //提示用户授权
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x4444);
            }
        }

    }

    public static void JumpToXXJLesstion(final Activity activity, int lessonId, int xiaojieId) {
        long currentTime = System.currentTimeMillis();
        // A call within 800 ms of the last accepted one is dropped. Calls at 1000, 1500 and 1900
        // ms open at 1000, drop 1500 (500 ms later) and open at 1900 (900 ms later); oldTime moves
        // only when a call passes, including one that ends in a permission request.
        if (currentTime - oldTime > 800){
            oldTime = currentTime;
        }else {
            return;
        }
        if (Build.VERSION.SDK_INT < 23) {
            Intent intent = new Intent(activity, NewLessonesTwoDetailActivity.class);
            intent.putExtra("lessonId", lessonId);
            intent.putExtra("xiaojieId", xiaojieId);
            intent.putExtra("type", 1007);
            activity.startActivity(intent);
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(activity, NewLessonesTwoDetailActivity.class);
                intent.putExtra("lessonId", lessonId);
                intent.putExtra("xiaojieId", xiaojieId);
                intent.putExtra("type", 1007);
                activity.startActivity(intent);
            } else {
                //提示用户授权
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x4444);
            }
        }

    }


    public static Bitmap createQRImage(String url, final int width, final int height, Bitmap logoBm) {
        try {
            // Null or empty text returns null at once, before any encoding work.
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // The text is encoded as UTF-8, so non-ASCII characters survive in the code.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            // The writer scales the modules to the requested width and height, so the matrix has
            // exactly width by height cells and each cell becomes one pixel.
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE,
                    width, height, hst);
            // Row-major buffer: the pixel at column x, row y sits at y * width + x; set cells
            // become opaque black and clear cells opaque white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bm = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);

            bm.setPixels(pixels, 0, width, 0, 0, width, height);


            return bm;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only when encoding throws WriterException, which is printed and turned into a
        // null result.
        return null;
    }

    /**
     * Shortens counts of 10,000 or more to tens of thousands with one truncated decimal and a "w"
     * suffix: 12,345 gives w = 1 and df = 2345 / 1000 = 2, so "1.2w"; 10,500 gives df = 0 and just
     * "1w"; 9,999 and negative numbers come back as plain digits.
     */
    public static String numToWan(int number) {

        String result = "";
        if (number >= 10000) {
            int w = number / 10000;
            int df = (number - w * 10000) / 1000;
            if (df <= 0) {
                result = w + "w";
            } else {
                result = w + "." + df + "w";
            }
        } else {
            result += number;
        }

        return result;
    }

    public static String numToWans(int number) {
        // One is added before formatting, so the shown value is one more than the stored count;
        // 9,999 becomes 10,000 and shows "1w".
        number = number + 1;
        String result = "";
        if (number >= 10000) {
            int w = number / 10000;
            int df = (number - w * 10000) / 1000;
            if (df <= 0) {
                result = w + "w";
            } else {
                result = w + "." + df + "w";
            }
        } else {
            result += number;
        }

        return result;
    }

    public static void initView(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        // Pages that need JavaScript can run it; LOAD_DEFAULT uses cached content while it is
        // valid and the network otherwise.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置是否启用页面内置缩放机制。默认值为false
        webSettings.setBuiltInZoomControls(false);
        //设置是否支持缩放。默认值为true，如果使用false，则页面无缩放功能
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(true);
        //设置网页布局类型
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);//设置文本范围


    }

    /**
     * Returns true as soon as one char fails isEmojiCharacter. Chars are UTF-16 units, so an emoji
     * outside the basic plane arrives as two surrogate units in 0xD800 to 0xDFFF, which fail every
     * range; control characters other than tab, line feed and carriage return, and 0xFFFE and
     * 0xFFFF, also count. An empty string gives false and a null one throws NullPointerException.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是Emoji
     *
     * @param codePoint 比较的单个字符
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // True for characters accepted as ordinary text: NUL, tab, line feed, carriage return,
        // 0x20 to 0xD7FF and 0xE000 to 0xFFFD; containsEmoji counts a false result as an emoji.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }


    /***
     * 获取设备品牌
     */
    public static String getDeviceBrand() {
        String brand = Build.BRAND;
        return brand;
    }


    /**
     * 打开三星应用市场的客户端下载
     */
    public static void goToSamsungappsMarket(Context context, String appId) {
        // The app id goes into the query of a web URL, and the intent names the store client's
        // package and main class explicitly, so when that client is not installed
        // ActivityNotFoundException is thrown and printed here and nothing opens.
        Uri uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + appId);
        Intent intent = new Intent();
        intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main");
        intent.setData(uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开乐视应用商店的应用详情
     */
    public static void goToLeTVStoreDetail(Context context, String packageName) {
        // Targets a store's details activity by explicit package and class, passing the package
        // name as the "packageName" extra; unlike its two siblings this method does not catch
        // ActivityNotFoundException, so the caller gets it when the client is missing.
        Intent intent = new Intent();
        intent.setClassName("com.letv.app.appstore", "com.letv.app.appstore.appmodule.details.DetailsActivity");
        intent.setAction("com.letv.app.appstore.appdetailactivity");
        intent.putExtra("packageName", packageName);
        context.startActivity(intent);
    }

    /***
     * 去应用市场
     */
    public static void goToMarket(Context cotext, String appPackageName) {
        // Any installed app that handles the market: scheme can show the page; with no such app
        // the failure is printed and nothing opens.
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            cotext.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * True when both URLs have the same scheme, host and port, e.g. a page of the site that the
     * screen opened. A null URL matches nothing.
     */
    public static boolean isSameOrigin(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        Uri x = Uri.parse(a);
        Uri y = Uri.parse(b);
        return TextUtils.equals(x.getScheme(), y.getScheme())
                && TextUtils.equals(x.getHost(), y.getHost())
                && x.getPort() == y.getPort();
    }

    /**
     * True only when the stored "sf" flag is set and "sfLogined" is not; preventRepeatedClick5
     * uses this to send a caller with a stored token to bindPhone instead of a "userShare" link.
     */
    public static boolean goToBInd(Activity activity) {
        boolean isInCharge = false;
        boolean sf = SpUtils.getBoolean(activity, "sf");
        boolean logined = SpUtils.getBoolean(activity, "sfLogined");
        if ((!logined) && sf) {
            isInCharge = true;
        }
        return isInCharge;
    }

    public static void bindPhone(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivityOne.class);
        intent.putExtra("bind", true);
        activity.startActivity(intent);


    }


    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at the single top task only: true when its top activity belongs to another
        // package, false when it belongs to this app or the list is empty.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * get App versionName
     */
    public static String getAppVersionName(Context context) {
        // Starts as "" so that a failed lookup, which is logged under "VersionInfo", and a missing
        // or empty versionName all yield "".
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: 10
        // dp at density 2.75 gives 27.5 + 0.5 = 28. For negative input the cast truncates toward
        // zero, so -10 dp gives -27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // Uses scaledDensity, which includes the user's font size setting, so the same sp value
        // grows with the system text scale; 14 sp at 3.0 gives 42 px.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Inverse of sp2px with the same half-up rounding on positive values: 46 px at 3.0 is
        // 15.33 + 0.5, truncated to 15.
        return (int) (pxValue / fontScale + 0.5f);
    }


    public static float px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // No rounding: the exact dp value comes back as a float, e.g. 45 px at density 2.0 is
        // 22.5.
        return pxValue / scale;
    }

    /**
     * dp 转换为 px
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The half is added with the value's sign, so rounding is symmetric: at density 2.75, 10
        // dp gives 28 and -10 dp gives -27.5 - 0.5 = -28 before truncation.
        return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Reads the default display's metrics through the WindowManager, so the width follows the
        // current orientation.
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    public static float getTextViewLength(TextView textView) {
        TextPaint paint = textView.getPaint();
        // 得到使用该paint写上text的时候,像素为多少
        String text = textView.getText().toString();
        // Width in pixels of the view's current text drawn on one line with the view's own paint,
        // without wrapping or padding.
        return paint.measureText(text);
    }

    public static float getTextViewLength(TextView textView, float size) {
        // Measures with a new paint built from the view's paint, so the size change here does not
        // alter how the view itself draws; the size is in pixels, as Paint.setTextSize takes it.
        TextPaint paint = new TextPaint(textView.getPaint());
        // 得到使用该paint写上text的时候,像素为多少
        paint.setTextSize(size);
        String text = textView.getText().toString();
        return paint.measureText(text);
    }

    public static Point getScreenSize(Activity activity) {
        // A null activity returns the cached point as it is, which is 0 by 0 before any successful
        // read.
        if (activity == null)
            return screenSize;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                display.getMetrics(metrics);
                int w = metrics.widthPixels;
                int h = metrics.heightPixels;
                // Zero metrics are skipped; otherwise both sides are replaced whenever either one
                // grows. After 1080 by 2340, a rotation to 2340 by 1080 replaces it because the
                // width grew, while a smaller 1080 by 1200 window keeps 1080 by 2340.
                if (w * h > 0 && (w > screenSize.x || h > screenSize.y)) {
                    screenSize.set(w, h);
                }
            }
        }
        return screenSize;
    }

    public static int getStatusBarHeight(Context context) {
        // The first source is the top of the window's visible frame, which is 0 before the window
        // is laid out or while the status bar is hidden; the context must be an Activity here or
        // the cast throws ClassCastException.
        if (statusBarHeight <= 0) {
            Rect frame = new Rect();
            ((Activity) context).getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(frame);
            statusBarHeight = frame.top;
        }
        if (statusBarHeight <= 0) {
            try {
                // The fallback reads the platform's internal status_bar_height dimension id by
                // reflection and resolves it to pixels; any failure is printed and the unset value
                // is returned, so the next call tries both steps again.
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object obj = clazz.newInstance();
                Field field = clazz.getField("status_bar_height");
                int tmp = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = context.getResources()
                        .getDimensionPixelSize(tmp);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }
        return statusBarHeight;
    }

    public static boolean isRun(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Scans up to 100 tasks and returns true on the first whose top or base activity belongs
        // to the hard-coded package, logging both package names; no such task gives false.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName()
                    .equals("com.bellatro.hd")
                    ||
                    info.baseActivity.getPackageName()
                            .equals("com.bellatro.hd")) {
                Log.i("ActivityService isRun()", info.topActivity.getPackageName()
                        + " info.baseActivity.getPackageName()="
                        + info.baseActivity.getPackageName());
                return true;
            }
        }
        return false;
    }

    /**
     * 毫秒转化为分:秒
     */
    public static String makeTimeString(float ms) {
        StringBuffer sb = new StringBuffer();
        // Minutes and seconds are truncated to whole numbers. 90000 ms gives
        // "01:30".
        int m = (int) (ms / 60000);
        // Minutes are not wrapped into hours: 3,725,000 ms gives m = 62 and s = 5, so "62:05".
        sb.append(m < 10 ? "0" + m : m).append(":");
        int s = (int) ((ms % 60000) / 1000);
        sb.append(s < 10 ? "0" + s : s);
        return sb.toString();
    }

    public static String getPrecisionFormat(int precision) {
        // Builds a String.format pattern: 2 gives "%.2f", so String.format(getPrecisionFormat(2),
        // 3.14159) yields "3.14".
        return "%." + precision + "f";
    }

    /**
     * Picks a size for onMeasure from the parent's spec: EXACTLY takes the spec size, AT_MOST the
     * smaller of the two (AT_MOST 300 with base 200 gives 200, with base 400 gives 300), and
     * UNSPECIFIED the base size.
     */
    public static int measure(int measureSpec, int baseSize) {
        int resultSize = 0;

        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);

        if (specMode == View.MeasureSpec.EXACTLY) {
            resultSize = specSize;
        } else if (specMode == View.MeasureSpec.AT_MOST) {
            resultSize = Math.min(baseSize, specSize);
        } else {
            // 看情况而定，先拿baseSize
            resultSize = baseSize;
        }

        return resultSize;
    }

    public static float measureTextHeight(Paint paint) {
        // top和ascent都是负数，bottom和descent是正数
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The ascent's magnitude minus the descent: an ascent of -28 and a descent of 7 give 21.
        return Math.abs(fontMetrics.ascent) - fontMetrics.descent;
    }

    public static void initInterestingNew(Activity activity) {
        // Fetches the interest list with the base parameters from MapUtils.getDotMap; only status
        // 200 opens initAlertDialogNew, and any other status or an error shows nothing.
        Map<String, Object> map = MapUtils.getDotMap(activity);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<InestingBean>() {
            @Override
            public void onNext(InestingBean inestingBean) {
                int status = inestingBean.getStatus();
                String message = inestingBean.getMessage();
                List<InestingBean.ContentBean> content = null;
                if (200 == status) {
                    content = inestingBean.getContent();
                    initAlertDialogNew(activity, content);
                }

            }

            @Override
            public void onError(Throwable e) {

            }

        };
        MyObserver myObserver = new MyObserver(activity, observerOnNextListener);
        ApiModfiedMethods.getInterestList(myObserver, map);
    }

    /**
     * Interest dialog used by initInterestingNew: it sets a 356 dp width and stores "interesting"
     * as true on either button, but opens no welcome dialog afterwards.
     */
    public static void initAlertDialogNew(Activity activity, List<InestingBean.ContentBean> inestingContent) {
        // Ids of the chosen interests in tap order; the list lives only in this call, so each
        // dialog starts with none.
        List<Integer> subject = new ArrayList<>();
        View localView = LayoutInflater.from(activity)
                .inflate(R.layout.chosejifen_dialog, null);
        TextView left = (TextView) localView.findViewById(R.id.left_button);
        TextView right = (TextView) localView.findViewById(R.id.right_button);
        MyInterestGridView gridview = (MyInterestGridView) localView.findViewById(R.id.user_interest_grid_view);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);

        builder.create();
        // Not cancelable, so back and outside touches do nothing; only the two buttons dismiss it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(localView);

        try {
            // The width is set on the shown dialog's window; a failure is printed and the default
            // width stays.
            dialog.getWindow().setLayout(DisplayUtils.dp2px(activity, 356), WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        subject.clear();
        // Clears the selected flag on every bean in the caller's list, so the grid opens with
        // nothing ticked even when the same list was shown before; the caller's beans themselves
        // are changed.
        for (int i = 0; i < inestingContent.size(); i++) {
            inestingContent.get(i).setSelected(false);
        }
        ReviseInterestGridViewAdapter adapter = new ReviseInterestGridViewAdapter(activity, inestingContent);
        gridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // A tap toggles the item: a selected one is unticked and every matching id
                // removed, stepping j back after each removal so the next entry is not skipped; an
                // unselected one is ticked and its id appended.
                if (inestingContent.get(i).isSelected()) {
                    inestingContent.get(i).setSelected(false);
                    for (int j = 0; j < subject.size(); j++) {
                        if (inestingContent.get(i).getId() == subject.get(j)) {
                            subject.remove(j);
                            j--;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    inestingContent.get(i).setSelected(true);
                    subject.add(inestingContent.get(i).getId());//选中
                    adapter.notifyDataSetChanged();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only this variant records "interesting" as true, when the user skips or confirms.
                SpUtils.saveBoolean(activity, "interesting", true);
            }
        });
        left.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // One to three choices are accepted: four or more, or none, shows a toast and
                // keeps the dialog open.
                if (subject.size() > 3) {
                    ShowUtils.showShort(activity, "最多可选择3个兴趣呦~", false);
                } else if (subject.size() == 0) {
                    ShowUtils.showShort(activity, "请选择兴趣呦~", false);
                } else {
                    // Joins the ids with commas and drops the final comma: 4, 7 and 9 become
                    // "4,7,9," and then "4,7,9"; the size check above keeps the string non-empty,
                    // so the substring cannot fail.
                    String subjectId = "";
                    for (int i = 0; i < subject.size(); i++) {
                        subjectId += subject.get(i) + ",";
                    }
                    sendDatums(subjectId.substring(0, subjectId.length() - 1), activity);
                    dialog.dismiss();
                    SpUtils.saveBoolean(activity, "interesting", true);
                }
            }
        });
    }

    /**
     * Fetches the interest list; status 200 opens the interest dialog, which moves on to the
     * welcome dialogs when closed. Any other status, and a request error, goes straight to the
     * welcome step: the "welcomeSpeech" dialog when that text is stored, otherwise the
     * "welcomeSpeechForMemberMake" one, otherwise nothing.
     */
    public static void initInteresting(Activity activity) {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        ObserverOnNextListener observerOnNextListener = new ObserverOnNextListener<InestingBean>() {
            @Override
            public void onNext(InestingBean inestingBean) {
                int status = inestingBean.getStatus();
                String message = inestingBean.getMessage();
                List<InestingBean.ContentBean> content = null;
                if (200 == status) {
                    content = inestingBean.getContent();
                    initAlertDialog(activity, content);
                } else {

                    String welcomeSpeech = SpUtils.getString(activity, "welcomeSpeech");
                    if (null != welcomeSpeech && !"".equals(welcomeSpeech)) {
                        initISeeDialog(activity);
                    } else {
                        String welcomeSpeech2 = SpUtils.getString(activity, "welcomeSpeechForMemberMake");
                        if (null != welcomeSpeech2 && !"".equals(welcomeSpeech2)) {
                            initISeeDialog2(activity);
                        }
                    }


                }

            }

            @Override
            public void onError(Throwable e) {
                String welcomeSpeech = SpUtils.getString(activity, "welcomeSpeech");
                if (null != welcomeSpeech && !"".equals(welcomeSpeech)) {
                    initISeeDialog(activity);
                } else {
                    String welcomeSpeech2 = SpUtils.getString(activity, "welcomeSpeechForMemberMake");
                    if (null != welcomeSpeech2 && !"".equals(welcomeSpeech2)) {
                        initISeeDialog2(activity);
                    }
                }

            }

        };
        MyObserver myObserver = new MyObserver(activity, observerOnNextListener);
        ApiModfiedMethods.getInterestList(myObserver, map);
    }

    /**
     * Same selection rules as initAlertDialogNew, but with no fixed width, and neither button
     * stores "interesting"; both continue to the welcome dialogs instead.
     */
    public static void initAlertDialog(Activity activity, List<InestingBean.ContentBean> inestingContent) {
        List<Integer> subject = new ArrayList<>();
        View localView = LayoutInflater.from(activity)
                .inflate(R.layout.chosejifen_dialog, null);
        TextView left = (TextView) localView.findViewById(R.id.left_button);
        TextView right = (TextView) localView.findViewById(R.id.right_button);
        MyInterestGridView gridview = (MyInterestGridView) localView.findViewById(R.id.user_interest_grid_view);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);

        builder.create();
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(localView);

        subject.clear();
        for (int i = 0; i < inestingContent.size(); i++) {
            inestingContent.get(i).setSelected(false);
        }
        ReviseInterestGridViewAdapter adapter = new ReviseInterestGridViewAdapter(activity, inestingContent);
        gridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                if (inestingContent.get(i).isSelected()) {
                    inestingContent.get(i).setSelected(false);
                    for (int j = 0; j < subject.size(); j++) {
                        if (inestingContent.get(i).getId() == subject.get(j)) {
                            subject.remove(j);
                            j--;
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    inestingContent.get(i).setSelected(true);
                    subject.add(inestingContent.get(i).getId());//选中
                    adapter.notifyDataSetChanged();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Skipping dismisses without sending anything, then runs the same welcome step as
                // initInteresting's non-200 path.
                dialog.dismiss();
                boolean isFist = SpUtils.getBoolean(activity, "isChoseFirst");
                String welcomeSpeech = SpUtils.getString(activity, "welcomeSpeech");
                if (null != welcomeSpeech && !"".equals(welcomeSpeech)) {
                    initISeeDialog(activity);
                } else {
                    String welcomeSpeech2 = SpUtils.getString(activity, "welcomeSpeechForMemberMake");
                    if (null != welcomeSpeech2 && !"".equals(welcomeSpeech2)) {
                        initISeeDialog2(activity);
                    }
                }
            }
        });
        left.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (subject.size() > 3) {
                    ShowUtils.showShort(activity, "最多可选择3个兴趣呦~", false);
                } else if (subject.size() == 0) {
                    ShowUtils.showShort(activity, "请选择兴趣呦~", false);
                } else {
                    String subjectId = "";
                    for (int i = 0; i < subject.size(); i++) {
                        subjectId += subject.get(i) + ",";
                    }
                    // Sends the joined ids, dismisses, then runs the welcome step without looking
                    // at the upload's result.
                    sendDatums(subjectId.substring(0, subjectId.length() - 1), activity);
                    dialog.dismiss();
                    boolean isFist = SpUtils.getBoolean(activity, "isChoseFirst");
                    String welcomeSpeech = SpUtils.getString(activity, "welcomeSpeech");
                    if (null != welcomeSpeech && !"".equals(welcomeSpeech)) {
                        initISeeDialog(activity);
                    } else {
                        String welcomeSpeech2 = SpUtils.getString(activity, "welcomeSpeechForMemberMake");
                        if (null != welcomeSpeech2 && !"".equals(welcomeSpeech2)) {
                            initISeeDialog2(activity);
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the comma-separated ids as "interestId", adding the stored "nickname" only when it is
     * non-empty; the response's status and message are read but not acted on, and errors are
     * ignored.
     */
    public static void sendDatums(String code, Activity activity) {
        String nickname = SpUtils.getString(activity, "nickname");
        Map<String, Object> map = MapUtils.getDotMap(activity);
        map.put("interestId", code);
        if (!"".equals(nickname) && null != nickname) {
            map.put("nickname", nickname);
        }
        ObserverOnNextListener res = new ObserverOnNextListener<InterestBean>() {
            @Override
            public void onNext(InterestBean interestBean) {
                int status = interestBean.getStatus();
                String message = interestBean.getMessage();

            }

            @Override
            public void onError(Throwable e) {

            }

        };
        MyObserver myObserver = new MyObserver(activity, res);
        ApiModfiedMethods.sendDatumInterest(myObserver, map);
    }

    /**
     * Darker
     *
     * @param color
     * @param fFactor
     * @return
     */
    public static int darker(int color, float fFactor) {
        // Scales each color channel by the factor and keeps alpha: (200, 100, 50) at 0.8 gives
        // (160, 80, 40); the max with 0 keeps a negative factor from producing negative channels.
        int red = (int) (Color.red(color) * fFactor);
        int green = (int) (Color.green(color) * fFactor);
        int blue = (int) (Color.blue(color) * fFactor);
        int alpha = Color.alpha(color);
        return Color.argb(alpha, Math.max(red, 0), Math.max(green, 0), Math.max(blue, 0));
    }

    public static int lighter(int color, float fFactor) {
        // Blends each channel toward white by the factor, c * (1 - f) + 255 * f: red 100 at 0.5
        // gives (100 * 0.5 / 255 + 0.5) * 255 = 177.5, truncated to 177; a factor of 0 keeps the
        // color and 1 gives white.
        int red = (int) ((Color.red(color) * (1 - fFactor) / 255 + fFactor) * 255);
        int green = (int) ((Color.green(color) * (1 - fFactor) / 255 + fFactor) * 255);
        int blue = (int) ((Color.blue(color) * (1 - fFactor) / 255 + fFactor) * 255);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    /**
     * 判断布局方向是否为RTL
     */
    public static boolean isRtl(Context context) {
        // The API level is checked first because getLayoutDirection exists only from API 17; older
        // devices always report left-to-right.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }




    /**
     * The ViewUtils and Rom checks are tried in a fixed order and only the first match is applied,
     * so a device matching two checks gets one helper. The MIUI, OPPO and native helpers get true
     * and the Flyme helper gets false here; setWhiteBack passes the opposite value to each.
     */
    public static void setDrakBack(Activity activity) {
        boolean isFlyme = ViewUtils.isFlymeV4OrAbove();
        boolean isMiui = ViewUtils.isMiUIV6OrAbove();
        boolean isOppo = Rom.isOppo();
        if (isMiui) {
            ViewUtils.MIUISetStatusBarLightMode(activity, true);
        } else if (isFlyme) {
            ViewUtils.setFlymeLightStatusBar(activity, false);
        } else if (isOppo) {
            ViewUtils.setOPPOLightStatusBar(activity, true);
        } else {
            ViewUtils.setAndroidNativeLightStatusBar(activity, true);
        }

    }

    public static void setWhiteBack(Activity activity) {
        boolean isFlyme = ViewUtils.isFlymeV4OrAbove();
        boolean isMiui = ViewUtils.isMiUIV6OrAbove();
        boolean isOppo = Rom.isOppo();
        if (isMiui) {
            ViewUtils.MIUISetStatusBarLightMode(activity, false);
        } else if (isFlyme) {
            ViewUtils.setFlymeLightStatusBar(activity, true);
        } else if (isOppo) {
            ViewUtils.setOPPOLightStatusBar(activity, false);
        } else {
            ViewUtils.setAndroidNativeLightStatusBar(activity, false);
        }
    }
    
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Display.getHeight on the default display, so the value follows the current orientation.
        int height = wm.getDefaultDisplay().getHeight();
        return height;
    }

    public static Bitmap returnBitMap(final String url) {
        // One-element array so the worker thread can hand the bitmap back through a final local.
        final Bitmap[] result = new Bitmap[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    URLConnection conn = myFileUrl.openConnection();
                    InputStream is = conn.getInputStream();

                    result[0] = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        // join() blocks the caller until the download ends, so the method returns a finished
        // bitmap or null; doing the network work on a separate thread lets it be called from the
        // main thread without NetworkOnMainThreadException, though that thread still waits.
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        // Null when the URL is malformed, the connection or read fails, the data does not decode,
        // or the wait is interrupted; in the last case the interrupt flag is set again for the
        // caller to see.
        return result[0];
    }

    /**
     * 将 double 保留两位小数，并去掉末尾多余的0
     *
     * @param num double
     * @return 保留两位小数后的String类型
     */
    public static String getDoubleString(double num) {
        String result = "";
        int num1 = (int) num;
        // A value whose first three decimals are zero is shown as a whole number: 2.0004 gives
        // 2000 on both sides and "2".
        if (num1 * 1000 == (int) (num * 1000)) {
            result = String.valueOf(num1);
            return result;
        } else {
            // Two decimals with DecimalFormat's default half-even rounding, then trailing zeros
            // and a bare point are removed: 2.5 gives "2.50" and then "2.5", and 1.0049 gives
            // "1.00", then "1.", then "1".
            DecimalFormat df = new DecimalFormat("######0.00");
            result = df.format(num);
            if (result != null && result.indexOf(".") > 0) {
                // 去掉多余的0
                result = result.replaceAll("0+?$", "");
                // 如最后一位是.则去掉
                result = result.replaceAll("[.]$", "");
            }
            return result;
        }
    }


    /**
     * 将 double 保留两位小数
     *
     * @param num
     * @return 保留两位小数后的String类型
     */
    public static String getDoubleString2(double num) {
        String result = "";
        // Always exactly two decimals, rounded half-even by DecimalFormat's default: 3 gives
        // "3.00" and 1.5 gives "1.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        result = df.format(num);
        return result;
    }

    /**
     * Drawable转换成Bitmap
     *
     * @param drawable
     * @return
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {

        // A BitmapDrawable hands back its own backing bitmap, so recycling or drawing on the
        // result affects the drawable too.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap bm = bd.getBitmap();
            return bm;
        }

        // Any other drawable is drawn at its intrinsic size into a new ARGB_8888 bitmap; one
        // without an intrinsic size reports -1, and createBitmap then throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;

    }

    public static int packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        // 0 is returned when the package lookup fails.
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    public static boolean isServiceExisted(Context context, String className) {
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);
        // Compares the fully qualified class name of every running service the system reports; an
        // empty list gives false.
        if (runningService.size() <= 0)
            return false;
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancelable dialog that the imgclose view also dismisses. Clearing FLAG_ALT_FOCUSABLE_IM lets
     * views in the custom content take keyboard input; inityhykAlertDialog sets up another layout
     * the same way.
     */
    public static void inityjAlertDialog(final Activity activity) {
        View localView = LayoutInflater.from(activity)
                .inflate(R.layout.yongjin_dialog, null);
        ImageView close = (ImageView) localView.findViewById(R.id.imgclose);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);

        builder.create();
        builder.setCancelable(true);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(localView);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        close.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    public static void inityhykAlertDialog(final Activity activity) {
        View localView = LayoutInflater.from(activity)
                .inflate(R.layout.zhyk_dialog, null);
        ImageView close = (ImageView) localView.findViewById(R.id.imgclose);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);

        builder.create();
        builder.setCancelable(true);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(localView);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        close.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /*
     * Format a badge number to be displayed on the badge view. This is
     * currently set to "99+" but could be also read from the Android resources
     * for multi languages support.
     */
    public static String formatBadgeNumber(int number) {
        // Zero or negative gives null, so callers must handle null; 99 gives "99" and 100 or more
        // gives "99+".
        if (number <= 0) {
            return null;
        } else if (number < 100) {
            return Integer.toString(number);
        } else {
            return "99+";
        }
    }

    /**
     * Welcome dialog whose text comes from "welcomeSpeech"; when that is empty the layout's own
     * text stays.
     */
    public static void initISeeDialog(final Activity activity) {
        View localView = LayoutInflater.from(activity)
                .inflate(R.layout.welcom_success_dialog, null);
        ImageView back = (ImageView) localView.findViewById(R.id.img_back);
        ImageView close = (ImageView) localView.findViewById(R.id.img_colse);
        ImageView img_isee = (ImageView) localView.findViewById(R.id.img_isee);
        TextView tex_top = (TextView) localView.findViewById(R.id.tex_top);
        String speech = SpUtils.getString(activity, "welcomeSpeech");
        if (null != speech && !"".equals(speech)) {
            tex_top.setText(speech);
        }
        GlideApp.with(activity)
                .load(R.drawable.activity_gift)
                .into(back);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);

        builder.create();
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();

        try {
            // The 455 dp width is set before the content view; a failure is printed and the
            // default width stays.
            dialog.getWindow().setLayout(DisplayUtils.dp2px(activity, 455), WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.getWindow().setContentView(localView);
        // The stored text is cleared as soon as the dialog shows, so it appears once per stored
        // message and the checks in initInteresting and the interest dialog skip it afterwards.
        SpUtils.saveString(activity, "welcomeSpeech", "");
        img_isee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button goes through gotoMain, which can chain to the member welcome
                // dialog; the close button only dismisses.
                gotoMain(activity);
                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    public static void gotoMain(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // The first in the list of RunningTasks is always the foreground task.
            ComponentName component = am.getRunningTasks(1).get(0).topActivity;
            if (component != null) {
                // The variable holds the top activity's fully qualified class name, which is
                // compared with the main screen's class.
                String packageName = component.getClassName();

                // When the main screen is not on top it is started with "dhm" true; when it is,
                // the string "toYg" is posted on the default EventBus for a subscriber there. Both
                // paths then show the member welcome dialog if its text is stored.
                if (!packageName.equals("com.bellatro.hd.ui.activity.MainActivityReal")) {
                    Intent intent = new Intent(activity, MainActivityReal.class);
                    intent.putExtra("dhm", true);
                    intent.putExtra("noShow", false);
                    activity.startActivity(intent);
                    String welcomeSpeech2 = SpUtils.getString(activity, "welcomeSpeechForMemberMake");
                    if (null != welcomeSpeech2 && !"".equals(welcomeSpeech2)) {
                        initISeeDialog2(activity);
                    }
                } else {
                    EventBus.getDefault().post("toYg");
                    String welcomeSpeech2 = SpUtils.getString(activity, "welcomeSpeechForMemberMake");
                    if (null != welcomeSpeech2 && !"".equals(welcomeSpeech2)) {
                        initISeeDialog2(activity);
                    }
                }

            }
        }
    }

    public static void showYhqDialog(final Activity activity) {
        // Nothing is shown when "reducedPrice" is empty or "0"; otherwise the stored text is shown
        // as the amount and then cleared, so the dialog appears once per stored value.
        if (TextUtils.isEmpty(SpUtils.getString(activity, "reducedPrice")) || "0".equals(SpUtils.getString(activity, "reducedPrice"))) {
            return;
        }
        View localView = LayoutInflater.from(activity)
                .inflate(R.layout.yhq_dialog, null);
        ImageView close = (ImageView) localView.findViewById(R.id.img_close);
        TextView num = (TextView) localView.findViewById(R.id.num);
        num.setText(SpUtils.getString(activity, "reducedPrice"));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);

        builder.create();
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();
        dialog.getWindow().setContentView(localView);
        SpUtils.saveString(activity, "reducedPrice", "");


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


    }

    public static void initISeeDialog2(final Activity activity) {
        View localView = LayoutInflater.from(activity)
                .inflate(R.layout.welcom_success_dialog, null);
        ImageView back = (ImageView) localView.findViewById(R.id.img_back);
        ImageView close = (ImageView) localView.findViewById(R.id.img_colse);
        ImageView img_isee = (ImageView) localView.findViewById(R.id.img_isee);
        TextView tex_top = (TextView) localView.findViewById(R.id.tex_top);
        // Same as initISeeDialog but reads and clears "welcomeSpeechForMemberMake", and its
        // confirm button calls gotoMain2, which ends the chain.
        String speech = SpUtils.getString(activity, "welcomeSpeechForMemberMake");
        if (null != speech && !"".equals(speech)) {
            tex_top.setText(speech);
        }
        GlideApp.with(activity)
                .load(R.drawable.activity_gift)
                .into(back);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.dialog);

        builder.create();
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();

        try {
            dialog.getWindow().setLayout(DisplayUtils.dp2px(activity, 455), WindowManager.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.getWindow().setContentView(localView);
        SpUtils.saveString(activity, "welcomeSpeechForMemberMake", "");
        img_isee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMain2(activity);
                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    public static void gotoMain2(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            // The first in the list of RunningTasks is always the foreground task.
            ComponentName component = am.getRunningTasks(1).get(0).topActivity;
            if (component != null) {
                String packageName = component.getClassName();

                // Mirrors gotoMain with the "qwd" extra and the "toMy" event, and opens no further
                // dialog.
                if (!packageName.equals("com.bellatro.hd.ui.activity.MainActivityReal")) {
                    Intent intent = new Intent(activity, MainActivityReal.class);
                    intent.putExtra("qwd", true);
                    intent.putExtra("noShow", false);
                    activity.startActivity(intent);
                } else {
                    EventBus.getDefault().post("toMy");
                }

            }
        }
    }

    public static void preventRepeatedClick(View view, final Activity activity, int id) {
        // RxView.clicks installs its own click listener on the view, replacing any set earlier.
        // throttleFirst passes the first click in each one-second window and drops the rest.
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Goes through JumpToLesstion, so on API 23 and up a missing storage permission
                // turns the click into a permission request.
                XgxUtils.JumpToLesstion(activity, id);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same throttled click as preventRepeatedClick, opening JumpToXJLesstion with coursrId as the
     * lessonId and id as the xiaojieId.
     */
    public static void preventRepeatedClick2(View view, final Activity activity, int coursrId, int id) {
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                XgxUtils.JumpToXJLesstion(activity, coursrId, id);

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void preventRepeatedClick3(int type, String targetId, View view, final Activity activity) {
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Routes by type: 1 opens a lesson and 2 opens ZiXunDetailActivity, both with
                // targetId parsed by StringUtils.toInt with 0 as the fallback; 3 opens
                // ActiveActivity with targetId as the URL; 10 stores the parsed id under
                // "shortVideoId", posts "shortVideoPlay@" plus the raw targetId, then starts
                // LittleKnowActivity. Any other type does nothing.
                if (1 == type) {//课程
                    int id = StringUtils.toInt(targetId, 0);
                    XgxUtils.JumpToLesstion(activity, id);
                } else if (2 == type) {//资讯详情
                    int id = StringUtils.toInt(targetId, 0);
                    Intent intent = new Intent(activity, ZiXunDetailActivity.class);
                    intent.putExtra("id", id);
                    activity.startActivity(intent);
                } else if (3 == type) {//链接
                    Intent intent = new Intent(activity, ActiveActivity.class);
                    intent.putExtra("url", targetId);
                    activity.startActivity(intent);
                } else if (10 == type) {//小视频
                    int id = StringUtils.toInt(targetId, 0);
                    SpUtils.saveInt(activity, "shortVideoId", id);
                    EventBus.getDefault().post("shortVideoPlay@" + targetId);
                    activity.startActivity(new Intent(activity, LittleKnowActivity.class));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void preventRepeatedClick4(View view, final Activity activity, int id) {
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Posts "goToTuiJian" with the id appended, e.g. id 5 gives "goToTuiJian5", for an
                // EventBus subscriber to act on.
                EventBus.getDefault().post("goToTuiJian" + id);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    public static void preventRepeatedClick5(int type, String targetId, View view, final Activity activity, int subModule) {
        RxView.clicks(view).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                String token = SpUtils.getString(activity, "token");
                // Submodules 15 and 16 need a stored token: without one, NewPromptthreeActivity
                // opens through initAlertDialog instead of the target; every other submodule runs
                // the same routing with no token check.
                if (16 == subModule || 15 == subModule) {
                    if (null == token || "".equals(token)) {
                        XgxUtils.initAlertDialog(activity);
                    } else {
                        if (1 == type) {//课程
                            int id = StringUtils.toInt(targetId, 0);
                            XgxUtils.JumpToLesstion(activity, id);
                        } else if (2 == type) {//资讯详情
                            int id = StringUtils.toInt(targetId, 0);
                            Intent intent = new Intent(activity, ZiXunDetailActivity.class);
                            intent.putExtra("id", id);
                            activity.startActivity(intent);
                        } else if (3 == type) {//链接
                            // A "userShare" link opens directly when no token is stored; with a
                            // token and goToBInd true, bindPhone opens instead, otherwise the
                            // link. For type 3 targetId must not be null, or contains throws.
                            if (targetId.contains("userShare")) {
                                if (TextUtils.isEmpty(SpUtils.getString(activity, "token"))) {
                                    Intent intent = new Intent(activity, ActiveActivity.class);
                                    intent.putExtra("url", targetId);
                                    activity.startActivity(intent);
                                } else {
                                    if (XgxUtils.goToBInd(activity)) {
                                        XgxUtils.bindPhone(activity);
                                    } else {
                                        Intent intent = new Intent(activity, ActiveActivity.class);
                                        intent.putExtra("url", targetId);
                                        activity.startActivity(intent);
                                    }
                                }
                            } else {
                                Intent intent = new Intent(activity, ActiveActivity.class);
                                intent.putExtra("url", targetId);
                                activity.startActivity(intent);
                            }

                        } else if (10 == type) {//小视频
                            int id = StringUtils.toInt(targetId, 0);
                            SpUtils.saveInt(activity, "shortVideoId", id);
                            EventBus.getDefault().post("shortVideoPlay@" + targetId);
                            activity.startActivity(new Intent(activity, LittleKnowActivity.class));
                        }
                    }
                } else {
                    if (1 == type) {//课程
                        int id = StringUtils.toInt(targetId, 0);
                        XgxUtils.JumpToLesstion(activity, id);
                    } else if (2 == type) {//资讯详情
                        int id = StringUtils.toInt(targetId, 0);
                        Intent intent = new Intent(activity, ZiXunDetailActivity.class);
                        intent.putExtra("id", id);
                        activity.startActivity(intent);
                    } else if (3 == type) {//链接
                        if (targetId.contains("userShare")) {
                            if (TextUtils.isEmpty(SpUtils.getString(activity, "token"))) {
                                Intent intent = new Intent(activity, ActiveActivity.class);
                                intent.putExtra("url", targetId);
                                activity.startActivity(intent);
                            } else {
                                if (XgxUtils.goToBInd(activity)) {
                                    XgxUtils.bindPhone(activity);
                                } else {
                                    Intent intent = new Intent(activity, ActiveActivity.class);
                                    intent.putExtra("url", targetId);
                                    activity.startActivity(intent);
                                }
                            }
                        } else {
                            Intent intent = new Intent(activity, ActiveActivity.class);
                            intent.putExtra("url", targetId);
                            activity.startActivity(intent);
                        }

                    } else if (10 == type) {//小视频
                        int id = StringUtils.toInt(targetId, 0);
                        SpUtils.saveInt(activity, "shortVideoId", id);
                        EventBus.getDefault().post("shortVideoPlay@" + targetId);
                        activity.startActivity(new Intent(activity, LittleKnowActivity.class));
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds a NewFreeFragment with "id2" and "name2" in its arguments, which the framework keeps
     * when it recreates the fragment; createForExpands does the same for NewCrFragment.
     */
    public static Fragment createForExpand(int id2, String name2) {
        Fragment fragment = new NewFreeFragment();
        Bundle args = new Bundle();
        args.putInt("id2", id2);
        args.putString("name2", name2);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment createForExpands(int id2, String name2, Context context) {
        Fragment fragment = new NewCrFragment();
        Bundle args = new Bundle();
        args.putInt("id2", id2);
        args.putString("name2", name2);
        fragment.setArguments(args);
        return fragment;
    }

    public static void getPhoneNum(final Activity activity, String accessToken) {
        Map<String, Object> map = MapUtils.getDotMap(activity);
        // Sends the access token; only a 200 status with non-null content and cellphone stores the
        // number as "currentPhone", which isVip compares with the stored "cellphone". Any other
        // response, or an error, leaves the previous value.
        map.put("accessToken", accessToken);
        ObserverOnNextListener<ALiPhoneNumBean> res = new ObserverOnNextListener<ALiPhoneNumBean>() {
            @Override
            public void onNext(ALiPhoneNumBean aLiPhoneNumBean) {
                int status = aLiPhoneNumBean.getStatus();
                if (200 == status) {
                    ALiPhoneNumBean.ContentBean content = aLiPhoneNumBean.getContent();
                    if (null != content) {
                        String cellphone = content.getCellphone();
                        if (null != cellphone) {
                            SpUtils.saveString(activity, "currentPhone", cellphone);
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };
        ApiNewLoginMethods.getCellphoneByALi(new MyObserver(activity, res), map);
    }

    /**
     * Returns 1 only when "cellphone" and "currentPhone" are both non-empty and equal,
     * "isUnicomFreeMember" is 1 and NetSrevice.isWifiConnecteds reports false; Wi-Fi, differing
     * numbers or an empty number give 0. Equal numbers with the flag at 1 and no Wi-Fi give 1.
     */
    public static int isVip(Context context) {
        int isShow = 0;
        String cellphone = SpUtils.getString(context, "cellphone");
        String currentPhone = SpUtils.getString(context, "currentPhone");
        int isUnicomFreeMember = SpUtils.getInt(context, "isUnicomFreeMember");
        boolean wifiConnected = NetSrevice.isWifiConnecteds(context);
        if (null != cellphone && null != currentPhone && !"".equals(cellphone) && !"".equals(currentPhone)) {
            if (cellphone.equals(currentPhone)) {
                if (1 == isUnicomFreeMember) {
                    if (wifiConnected) {
                        isShow = 0;
                    } else {
                        isShow = 1;
                    }
                }
            }
        }
        return isShow;
    }




}
