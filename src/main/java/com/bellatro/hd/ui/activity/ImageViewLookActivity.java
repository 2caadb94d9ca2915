/*
 * Shows one image full screen from the URL in the intent's "imagePath" extra, loaded by Glide into
 * a TouchImageView. If that extra is null or empty, the activity finishes at once. Tapping the
 * image closes it.
 */
package com.bellatro.hd.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellatro.hd.R;
import com.bellatro.hd.utils.chatrow.TouchImageView;

/**
 * 大图预览Activity
 */
public class ImageViewLookActivity extends Activity {
    private TouchImageView touchImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 隐藏标题
        setContentView(R.layout.kf_activity_image_look);
        touchImageView = (TouchImageView) findViewById(R.id.matrixImageView);
        String url = getIntent().getStringExtra("imagePath");
        // A missing or empty path ends the activity before anything is loaded.
        if (url!=null && !"".equals(url)){
            // Glide shows the placeholder drawable while loading and the error drawable if the
            // load fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.kf_pic_thumb_bg)
                    .error(R.drawable.kf_image_download_fail_icon);
            Glide.with(this).load(url).apply(options).into(touchImageView);
        }else {
            finish();
        }
        touchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tap on the image closes the preview.
                finish();
            }
        });
    }
}
