/*
 * Switches a frame layout between five states: empty, error, no network, loading and content. Each
 * state is shown by setting the visibility of the state views and the content view. Construction
 * inflates the state views and applies texts from one static Builder shared by all instances.
 * onFinishInflate takes the XML child as content and then adds the loading view last, so the
 * loading view stacks above it. setStatus sets the visibility and the loading animation for each
 * state, and the reload buttons report the current status to an OnReloadListener.
 */
package com.bellatro.hd.widget.appview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellatro.hd.R;
import com.bellatro.hd.utils.NetSrevice;
import com.bellatro.hd.utils.ShowUtils;

import org.greenrobot.eventbus.EventBus;

public class AppView extends FrameLayout {

    /**
     * 数据为空 的状态码
     */
    public static final int empty = 1001;
    /**
     * 默认出错 的状态码
     */
    public static final int error = 1002;
    /**
     * 无网络 的状态码
     */
    public static final int no_network = 1003;
    /**
     * 加载中 的状态码
     */
    public static final int loading = 1004;
    /**
     * 数据展示 的状态码
     */
    public static final int content = 1005;
    /**
     * All instances share this object, and getBuilder returns it, so settings made on it affect
     * only AppViews constructed afterwards, because the texts are read only during construction.
     */
    private static Builder builder = new Builder();
    private Context context;
    /**
     * Starts as content, so a reload click before any setStatus call reports content.
     */
    private int status = content;
    /**
     * 数据为空的页面
     */
    private View dataEmptyView;
    /**
     * 数据加载出错的页面
     */
    private View errorView;
    /**
     * 无网络时候的页面
     */
    private View noNetworkView;
    /**
     * 加载中的页面，与布局文件中的 contentView 并排放置
     */
    private View loadingView;
    /**
     * 数据显示，需要使用的时候，传入相应view
     */
    private View contentView;
    private Button mBtnEmptyReload;
    private Button mBtnErrorload;
    private Button mBtnNoNetworkReload;
    private ImageView mImageLoading;
    private TextView mEmptyLabel;
    private TextView mErrorLabel;
    private TextView mNoNetworkLabel;
    private TextView mloadingContent;
    private OnReloadListener listener;

    public AppView(Context context) {
        super(context);
        this.context = context;
        setUpView();
    }

    public AppView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setUpView();
    }

    public AppView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setUpView();
    }

    public static Builder getBuilder() {
        return builder;
    }

    /**
     * The views are inflated with a null parent, so addView later gives them the frame layout's
     * default layout parameters instead of the root attributes from their layouts.
     */
    private void setUpView() {
        dataEmptyView = LayoutInflater.from(context).inflate(R.layout.widget_app_data_empty_view, null);
        errorView = LayoutInflater.from(context).inflate(R.layout.widget_app_error_view, null);
        noNetworkView = LayoutInflater.from(context).inflate(R.layout.widget_app_no_network_view, null);
        loadingView = LayoutInflater.from(context).inflate(R.layout.widget_app_loading_view, null);
        mEmptyLabel = (TextView) dataEmptyView.findViewById(R.id.mEmptyLabel);
        mBtnEmptyReload = (Button) dataEmptyView.findViewById(R.id.mBtnEmptyReload);
        mErrorLabel = (TextView) errorView.findViewById(R.id.mErrorLabel);
        mBtnErrorload = (Button) errorView.findViewById(R.id.mBtnErrorload);
        mNoNetworkLabel = (TextView) noNetworkView.findViewById(R.id.mNoNetworkLabel);
        mBtnNoNetworkReload = (Button) noNetworkView.findViewById(R.id.mBtnNoNetworkReload);
        mImageLoading = (ImageView) loadingView.findViewById(R.id.mImageLoading);
        mloadingContent = (TextView) loadingView.findViewById(R.id.mloadingContent);

        // A null or empty builder text keeps the text that is already in the inflated layout.
        if (!TextUtils.isEmpty(builder.emptyLabel)) {
            mEmptyLabel.setText(builder.emptyLabel);
        }
        if (!TextUtils.isEmpty(builder.emptyBtnLabel)) {
            mBtnEmptyReload.setText(builder.emptyBtnLabel);
        }
        if (!TextUtils.isEmpty(builder.errorLabel)) {
            mErrorLabel.setText(builder.errorLabel);
        }
        if (!TextUtils.isEmpty(builder.errorBtnLabel)) {
            mBtnErrorload.setText(builder.errorBtnLabel);
        }
        if (!TextUtils.isEmpty(builder.noNetworkLabel)) {
            mNoNetworkLabel.setText(builder.noNetworkLabel);
        }
        if (!TextUtils.isEmpty(builder.noNetworkBtnLabel)) {
            mBtnNoNetworkReload.setText(builder.noNetworkBtnLabel);
        }
        // The loading text is shown only when hasLoadingLabel is true, and it then receives
        // loadingLabel as it stands.
        if (builder.hasLoadingLabel) {
            mloadingContent.setVisibility(View.VISIBLE);
            mloadingContent.setText(builder.loadingLabel);
        } else {
            mloadingContent.setVisibility(View.GONE);
        }


        // These views are added during construction, before the XML children are inflated, so they
        // take indices 0 to 2 and the XML child comes after them.
        addView(dataEmptyView);
        addView(errorView);
        addView(noNetworkView);


        // The status is read at click time, so the listener can tell which state the click came
        // from.
        mBtnEmptyReload.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onReloadClick(v, status);
            }
        });

        mBtnErrorload.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Connectivity is checked before the listener is called, and the branch below runs
                // after the listener.
                boolean isNetworkconnected = NetSrevice.isNetworkConnected(context);
                if (listener != null)
                    listener.onReloadClick(v, status);
                if (isNetworkconnected) {

                    // When connected, this branch shows the content directly without calling
                    // setStatus, so the stored status stays error, and then it posts the refresh
                    // string on the default EventBus.
                    stopLoading();
                    dataEmptyView.setVisibility(GONE);
                    errorView.setVisibility(GONE);
                    noNetworkView.setVisibility(GONE);
                    loadingView.setVisibility(GONE);
                    contentView.setVisibility(VISIBLE);
                    loadingView.setClickable(false);
                    EventBus.getDefault().post(context.getString(R.string.refresh));
                } else {
                    ShowUtils.showShort(context, "请检查您的网络连接", false);
                }
            }
        });

        mBtnNoNetworkReload.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onReloadClick(v, status);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = this.getChildCount();

        // The three state views are already children at this point, so a count of five or more
        // means the XML supplied more than one child.
        if (childCount >= 5) {
            throw new IllegalArgumentException("AppView has only one childView");
        }
        // The last child is taken as the XML content; loadingView is added after this so it stacks
        // above the content.
        contentView = this.getChildAt(childCount - 1);

        addView(loadingView);
    }

    /**
     * Each case hides the other views and starts or stops the animation; a value outside the five
     * constants only updates the stored status.
     */
    public void setStatus(int status) {
        this.status = status;

        switch (status) {
            case empty:

                stopLoading();

                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                contentView.setVisibility(GONE);
                dataEmptyView.setVisibility(VISIBLE);
                break;

            case error:

                stopLoading();

                dataEmptyView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                contentView.setVisibility(GONE);
                errorView.setVisibility(VISIBLE);
                break;

            case no_network:

                stopLoading();

                dataEmptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                contentView.setVisibility(GONE);
                noNetworkView.setVisibility(VISIBLE);
                break;

            // Loading is the only state with two visible views: the content stays underneath, and
            // the clickable loading view on top takes the touches so the content cannot be tapped.
            case loading:

                startLoading();

                loadingView.setClickable(true);
                dataEmptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                contentView.setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                break;

            case content:

                stopLoading();

                dataEmptyView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                noNetworkView.setVisibility(GONE);
                loadingView.setVisibility(GONE);
                contentView.setVisibility(VISIBLE);
                // Clearing clickable here lets touches reach the content again after loading.
                loadingView.setClickable(false);
                break;
        }


    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
    }

    private void startLoading() {
        // The loading image's drawable must be an AnimationDrawable, or this cast throws
        // ClassCastException; the same holds in stopLoading, which every non-loading state calls.
        AnimationDrawable drawable = (AnimationDrawable) mImageLoading.getDrawable();
        drawable.start();
    }

    private void stopLoading() {
        AnimationDrawable drawable = (AnimationDrawable) mImageLoading.getDrawable();
        drawable.stop();
    }

    /**
     * Holds optional texts for the state views, and each setter returns the same builder so calls
     * can be chained.
     */
    public static class Builder {
        boolean hasLoadingLabel;
        String loadingLabel;
        int loadingStyle;


        String noNetworkLabel;
        String noNetworkBtnLabel;
        String emptyLabel;
        String emptyBtnLabel;

        String errorLabel;
        String errorBtnLabel;

        public Builder setErrorLabel(String errorLabel) {
            this.errorLabel = errorLabel;
            return this;
        }

        public Builder setErrorBtnLabel(String noErrorBtnLabel) {
            this.errorBtnLabel = noErrorBtnLabel;
            return this;

        }

        public Builder setNoNetworkLabel(String noNetworkLabel) {
            this.noNetworkLabel = noNetworkLabel;
            return this;
        }

        public Builder setNoNetworkBtnLabel(String noNetworkBtnLabel) {
            this.noNetworkBtnLabel = noNetworkBtnLabel;
            return this;
        }

        public Builder setLoadingLabel(String loadingLabel) {
            this.loadingLabel = loadingLabel;
            return this;
        }

        public Builder setLoadingStyle(int loadingStyle) {
            this.loadingStyle = loadingStyle;
            return this;
        }

        /**
         * Unless this is true, the loading text stays hidden whatever setLoadingLabel received.
         */
        public Builder setHasLoadingLabel(boolean hasLoadingLabel) {
            this.hasLoadingLabel = hasLoadingLabel;
            return this;
        }

        public Builder setEmptyLabel(String emptyLabel) {
            this.emptyLabel = emptyLabel;
            return this;
        }

        public Builder setEmptyBtnLabel(String noEmptyBtnLabel) {
            this.emptyBtnLabel = noEmptyBtnLabel;
            return this;
        }

    }

}
