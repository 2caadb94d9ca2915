/*
 * Shows an agreement screen whose text holds two tappable links, each opening AboutUshActivity
 * with a page address and a label. The agree button finishes this screen. The close icon and the
 * back key both open a confirmation dialog, and confirming finishes all activities tracked by
 * BaseActivityManager and then ends the process. setUpContentView also clears the window
 * background and uses reflection on Activity to turn the window translucent.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellatro.hd.R;
import com.bellatro.hd.core.BaseActivity;
import com.bellatro.hd.core.BaseActivityManager;
import com.bellatro.hd.ui.view.AlertDialog;
import com.bellatro.hd.utils.ViewUtils;

import java.lang.reflect.Method;

public class xyActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in setUpContentView; null before that call.
     */
    @BindView(R.id.tex_aggare)
    TextView texAggare;
    @BindView(R.id.ysxy)
    TextView tv_spannable;
    @BindView(R.id.ima_close)
    ImageView imaClose;


    @Override
    protected void setUpData() {

    }

    @Override
    protected void setUpContentView() {
        ViewUtils.transparencyBar(this);
        setContentView(R.layout.activity_xymengc);
        // Must follow setContentView, because binding searches the decor view for these ids.
        ButterKnife.bind(this);
        // Make the window translucent through hidden Activity APIs
        try {
            // ColorDrawable(0) is fully transparent, and clearing the decor background leaves
            // nothing opaque painted behind the layout.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().getDecorView().setBackground(null);
            // The activity's options are read here so they can be handed on to
            // convertToTranslucent below.
            Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions", new Class[0]);
            getActivityOptions.setAccessible(true);
            Object options = getActivityOptions.invoke(this, new Object[0]);
            Class[] classes = Activity.class.getDeclaredClasses();
            Class translucentConversionListenerClazz = null;
            Class[] declaredClasses = classes;
            int length = classes.length;

            // Scans every nested class of Activity; if several names match, the last one wins, and
            // if none match the variable stays null.
            for (int i = 0; i < length; ++i) {
                Class clazz = declaredClasses[i];
                if (clazz.getSimpleName().contains("TranslucentConversionListener")) {
                    translucentConversionListenerClazz = clazz;
                }
            }

            Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", new Class[]{translucentConversionListenerClazz, ActivityOptions.class});
            convertToTranslucent.setAccessible(true);
            // A null listener means no callback is run when the conversion finishes.
            convertToTranslucent.invoke(this, new Object[]{null, options});
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    @Override
    protected void setUpView() {
        setSpannableText();
    }

    public void setSpannableText() {
        // The span offsets below are character indices into this string; editing the text means
        // recomputing them.
        SpannableString spannableString = new SpannableString("在使用我们的产品和服务前，请您先阅读并了解《用户服务协议》和《隐私政策》。我们将严格按照上述协议为您提供服务，保护您的信息安全，点击“同意”即表示您已阅读并同意全部条款，可以继续使用我们的产品和服务。");
        spannableString.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                Intent intent = new Intent(xyActivity.this, AboutUshActivity.class);
                // The privacy link below follows the same pattern with its own address and label.
                intent.putExtra("url", "https://app.example/invitation/registerAgreement.html");
                intent.putExtra("type", "用户服务协议");
                xyActivity.this.startActivity(intent);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links draw in this red with an underline, replacing the default link color.
                ds.setColor(Color.parseColor("#C30D23"));
                ds.setUnderlineText(true);
            }
        }, 21, 29, 33);
        spannableString.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                Intent intent = new Intent(xyActivity.this, AboutUshActivity.class);
                intent.putExtra("url", "https://app.example/invitation/privacyAgreement.html");
                intent.putExtra("type", "隐私政策");
                xyActivity.this.startActivity(intent);
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#C30D23"));
                ds.setUnderlineText(true);
            }
        }, 30, 36, 33);
        // Without LinkMovementMethod the spans still draw but touches never reach their onClick.
        tv_spannable.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is transparent, so tapping a link does not flash a background.
        tv_spannable.setHighlightColor(0);
        tv_spannable.setText(spannableString);
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the screen; it goes through the same confirmation as the close
        // icon.
        selectOrNo();
    }

    @OnClick({R.id.tex_aggare, R.id.ima_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tex_aggare:
                // Agreeing only finishes this screen; no choice is stored here.
                finish();
                break;
            case R.id.ima_close:
                selectOrNo();
                break;
        }
    }

    private void selectOrNo() {

        new AlertDialog(xyActivity.this).builder()
                .setGone()
                .setTitle("提示")
                .setMsg("确定退出本软件吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishes the tracked activities first, then System.exit ends the whole
                        // process.
                        BaseActivityManager.getInstance()
                                .finishAllActivity();
                        System.exit(0);
                    }
                })
                .show();
    }
}
