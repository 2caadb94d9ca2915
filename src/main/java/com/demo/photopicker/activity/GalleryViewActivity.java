/*
 * Shows a list of photos full screen in a ViewPager. launch turns each photo's resource into a
 * serializable model and passes the list, the tapped thumbnail's details and a local flag to
 * onCreate through the intent. onCreate builds every view in code: a black frame holding the
 * pager, a page counter at the top and, for photos not on the device, a save button. The pager
 * opens at the tapped index and, on first creation, scales in from the thumbnail's place on
 * screen. Saving asks for storage permission, downloads on a new thread and reports with a toast
 * on the UI thread.
 */
package com.demo.photopicker.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellatro.hd.R;
import com.bumptech.glide.Glide;
import com.demo.photopicker.download.GalleryDownLoadCallBack;
import com.demo.photopicker.download.GalleryDownloadThread;
import com.demo.photopicker.model.GalleryPhotoModel;
import com.demo.photopicker.model.GalleryPhotoParameterModel;
import com.demo.photopicker.photointerface.GalleryPhotoInterface;
import com.demo.photopicker.util.PermissionsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo viewer: swipes through the photos, starting at the one tapped, which grows
 * out of its thumbnail. A tap closes it. Photos that are not on the device yet can be saved to
 * the gallery.
 */
public class GalleryViewActivity extends Activity {

  /**
   * Keys of the extras that launch writes and onCreate reads back.
   */
  private static final String EXTRA_PHOTOS = "photos";
  private static final String EXTRA_PARAMETER = "parameter";
  private static final String EXTRA_LOCAL = "isLocal";

  /**
   * Read once from the intent in onCreate. The adapter, the page counter and saveCurrent all index
   * into it.
   */
  private List<GalleryPhotoModel> photos;
  private ViewPager viewPager;
  private TextView indicator;

  /**
   * @param parameterModel the tapped thumbnail (its index and place on screen), may be null
   * @param isLocal true when the photos are files on the device, so no save action is offered
   */
  public static void launch(Context context, List<? extends GalleryPhotoInterface> photoList,
      GalleryPhotoParameterModel parameterModel, boolean isLocal) {
    // An ArrayList, so the list can go into the intent as a Serializable extra and come back
    // through getSerializableExtra.
    ArrayList<GalleryPhotoModel> models = new ArrayList<>();
    for (GalleryPhotoInterface photo : photoList) {
      Object source = photo.getPhotoResource();
      // An Integer source is kept as a number. Any other source becomes its String.valueOf text,
      // so a null source turns into the string "null".
      models.add(source instanceof Integer ? new GalleryPhotoModel((Integer) source)
          : new GalleryPhotoModel(String.valueOf(source)));
    }
    Intent intent = new Intent(context, GalleryViewActivity.class);
    intent.putExtra(EXTRA_PHOTOS, models);
    intent.putExtra(EXTRA_PARAMETER, parameterModel);
    intent.putExtra(EXTRA_LOCAL, isLocal);
    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
    // activity, such as an application context.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @SuppressWarnings("unchecked")
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requestWindowFeature has to come before setContentView further down, or it throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    photos = (List<GalleryPhotoModel>) getIntent().getSerializableExtra(EXTRA_PHOTOS);
    // With nothing to show, the activity finishes at once and the early return leaves the views
    // unbuilt.
    if (photos == null || photos.isEmpty()) {
      finish();
      return;
    }
    final GalleryPhotoParameterModel parameter =
        (GalleryPhotoParameterModel) getIntent().getSerializableExtra(EXTRA_PARAMETER);
    // The flag defaults to false, so the save button appears when the extra is missing.
    boolean isLocal = getIntent().getBooleanExtra(EXTRA_LOCAL, false);

    final FrameLayout root = new FrameLayout(this);
    root.setBackgroundColor(Color.BLACK);
    viewPager = new ViewPager(this);
    viewPager.setAdapter(new PhotoAdapter());
    root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));

    indicator = barText();
    FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
        Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    root.addView(indicator, indicatorParams);

    if (!isLocal) {
      TextView save = barText();
      save.setText(R.string.gallery_save);
      save.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          saveCurrent();
        }
      });
      root.addView(save, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
    }
    setContentView(root);

    // showIndicator is also called directly below, because setting the pager to the page it is
    // already on (page 0) does not report a page selection.
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        showIndicator(position);
      }
    });
    // Keeps the start page within the list: index 7 with 5 photos opens page 4, and a negative
    // index opens page 0.
    int start = parameter == null ? 0 : Math.max(0, Math.min(parameter.index, photos.size() - 1));
    viewPager.setCurrentItem(start, false);
    showIndicator(start);

    // Animates only on first creation, not after a restore. It also needs a known thumbnail
    // position (x of 0 or more) and a positive size, since a zero size would make the starting
    // scale zero.
    if (savedInstanceState == null && parameter != null && parameter.locOnScreen[0] >= 0
        && parameter.imageWidth > 0 && parameter.imageHeight > 0) {
      // At pre-draw the root has been measured and laid out, so its size and screen position are
      // real. The listener removes itself first so the animation starts only once.
      root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
        @Override public boolean onPreDraw() {
          root.getViewTreeObserver().removeOnPreDrawListener(this);
          growFromThumbnail(root, parameter);
          // Returning true lets this frame draw.
          return true;
        }
      });
    }
  }

  /**
   * Converts the 15 dp padding to pixels: a density of 2 gives 30 px.
   */
  private TextView barText() {
    TextView view = new TextView(this);
    view.setTextColor(Color.WHITE);
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    int padding = (int) (15 * getResources().getDisplayMetrics().density);
    view.setPadding(padding, padding, padding, padding);
    return view;
  }

  private void showIndicator(int position) {
    // The pager position is zero-based but shown one-based: page 0 of 5 passes 1 and 5 to the
    // format string.
    indicator.setText(getString(R.string.gallery_indicator, position + 1, photos.size()));
  }

  /**
   * Scales the pager up from the thumbnail's size and place to full screen.
   */
  private void growFromThumbnail(View root, GalleryPhotoParameterModel parameter) {
    int[] rootOnScreen = new int[2];
    root.getLocationOnScreen(rootOnScreen);
    // Guards the scale factors below against dividing by zero.
    if (root.getWidth() == 0 || root.getHeight() == 0) return;
    // The pivot is the thumbnail's centre in root coordinates: its screen position minus the
    // root's, plus half its size. A thumbnail at x 100 and 200 px wide, with the root at x 0,
    // gives a pivotX of 200.
    float pivotX = parameter.locOnScreen[0] - rootOnScreen[0] + parameter.imageWidth / 2f;
    float pivotY = parameter.locOnScreen[1] - rootOnScreen[1] + parameter.imageHeight / 2f;
    AnimationSet set = new AnimationSet(true);
    // Starts at the thumbnail-to-root ratio and grows to 1: a 270 px thumbnail on a 1080 px root
    // starts at 0.25.
    set.addAnimation(new ScaleAnimation(parameter.imageWidth / (float) root.getWidth(), 1f,
        parameter.imageHeight / (float) root.getHeight(), 1f, pivotX, pivotY));
    // The set shares one interpolator, so the fade-in runs alongside the scale over the same 250
    // ms.
    set.addAnimation(new AlphaAnimation(0f, 1f));
    set.setDuration(250);
    viewPager.startAnimation(set);
  }

  private void saveCurrent() {
    // The source is read when the button is tapped, so it is the page current at the tap even if
    // the user swipes during the permission prompt.
    final Object source = photos.get(viewPager.getCurrentItem()).photoSource;
    PermissionsUtil.request(this, new PermissionsUtil.OnRequestPermissionListener() {
      @Override public void onAllow() {
        // The download runs on a new thread. toast posts to the UI thread, so these callbacks can
        // be called from any thread.
        new Thread(new GalleryDownloadThread(GalleryViewActivity.this, source,
            new GalleryDownLoadCallBack() {
              @Override public void onDownLoadFailed() {
                toast(R.string.gallery_save_failed);
              }

              @Override public void onDownLoadSuccess() {
                toast(R.string.gallery_save_success);
              }
            })).start();
      }

      // A refused permission is reported with the same failure message as a failed download.
      @Override public void onRefuse(boolean neverShow) {
        toast(R.string.gallery_save_failed);
      }
    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  private void toast(final int text) {
    runOnUiThread(new Runnable() {
      @Override public void run() {
        Toast.makeText(GalleryViewActivity.this, text, Toast.LENGTH_SHORT).show();
      }
    });
  }

  private class PhotoAdapter extends PagerAdapter {

    @Override public int getCount() {
      return photos.size();
    }

    @Override public boolean isViewFromObject(View view, Object object) {
      // Each page's key object is its ImageView itself.
      return view == object;
    }

    /**
     * Every page is built fresh, and a tap on it closes the viewer. Glide loads the source,
     * whether a number or a string, into the view.
     */
    @Override public Object instantiateItem(ViewGroup container, int position) {
      ImageView image = new ImageView(GalleryViewActivity.this);
      image.setScaleType(ImageView.ScaleType.FIT_CENTER);
      image.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          finish();
        }
      });
      Glide.with(GalleryViewActivity.this).load(photos.get(position).photoSource).into(image);
      container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      return image;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the view that instantiateItem added once the ViewPager drops the page.
      container.removeView((View) object);
    }
  }
}
