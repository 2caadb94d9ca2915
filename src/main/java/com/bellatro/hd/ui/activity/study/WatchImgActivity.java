/*
 * Full-screen image viewer. It takes a list of image URLs and a start index from the Intent and
 * pages through them in a ViewPager. Below sits a horizontal indicator list with one entry per
 * image, and the highlighted entry follows the selected page. Tapping any image closes the
 * activity.
 */
package com.bellatro.hd.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellatro.hd.R;
import com.bellatro.hd.adapter.study.ImagePointAdapter;
import com.bellatro.hd.ui.view.discussionavatarview.GlideUtil;
import com.bellatro.hd.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

public class WatchImgActivity extends AppCompatActivity {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.list)
    HorizontalListView list;
    /**
     * Fed the image indices and told which one is current.
     */
    private ImagePointAdapter imagePointAdapter;
    /**
     * Start page taken from the "position" extra, which defaults to 0.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_img);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Replaced in initView by the list from the Intent.
     */
    List<String> urlList = new ArrayList<>();

    private void initView() {
        imagePointAdapter = new ImagePointAdapter(this);
        list.setAdapter(imagePointAdapter);
        Intent intent = getIntent();
        // The "data" extra must be a serializable List of String and must not be null, because its
        // size is read next.
        urlList = (List<String>) intent.getSerializableExtra("data");
        position = getIntent().getIntExtra("position",0);
        // One index per image, for example 3 URLs give [0, 1, 2].
        List<Integer> integerList = new ArrayList<>();
        for (int i = 0; i < urlList.size(); i++) {
            integerList.add(i);
        }
        imagePointAdapter.setList(integerList);
        imagePointAdapter.setPosition(position);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) list.getLayoutParams();
        // The strip is exactly as wide as its entries, 11dp each in pixels. For example, 3 images
        // give 33dp.
        layoutParams.width = (integerList.size() * DisplayUtil.dp2px(this, 11));
        list.setLayoutParams(layoutParams);

        MyImageAdapter myImageAdapter = new MyImageAdapter(urlList, this);
        vp.setAdapter(myImageAdapter);
        // The start page is set before the listener is added, so onPageSelected does not fire for
        // it. setPosition above covers the start.
        vp.setCurrentItem(position);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                imagePointAdapter.setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A non-static inner class, so finish() in the click handler closes the enclosing activity.
     */
    public class MyImageAdapter extends PagerAdapter {
        public final String TAG = MyImageAdapter.class.getSimpleName();
        private List<String> imageUrls;
        private AppCompatActivity activity;

        public MyImageAdapter(List<String> imageUrls, AppCompatActivity activity) {
            this.imageUrls = imageUrls;
            this.activity = activity;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String imageUrl = imageUrls.get(position);
            ImageView imageView = new ImageView(activity);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            GlideUtil.loadImg(activity, imageView, imageUrl);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            // A null list yields no pages instead of throwing.
            return imageUrls != null ? imageUrls.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key returned by instantiateItem is the view itself, so identity comparison is
            // enough.
            return view == object;
        }
    }
}
