package com.teldatro.framework.photoview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.teldatro.lib_common.databinding.PagerItemGalleryBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewTapTest {

  private static void tap(View view, float x, float y) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void aTapOnTheFittedPictureReportsWhereOnItAndATapBesideItReportsOutside() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    PagerItemGalleryBinding binding = PagerItemGalleryBinding.inflate(activity.getLayoutInflater());
    PhotoView photo = binding.pagerItemGalleryImage;
    photo.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
    photo.layout(0, 0, 400, 200);
    photo.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
    List<String> taps = new ArrayList<>();
    photo.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
      @Override
      public void onPhotoTap(View view, float x, float y) {
        taps.add(x + "," + y);
      }

      @Override
      public void onOutsidePhotoTap() {
        taps.add("outside");
      }
    });

    // the square picture is fitted to 200x200 in the middle of the 400x200 view
    tap(photo, 250, 50);
    tap(photo, 50, 100);

    assertEquals(List.of("0.75,0.25", "outside"), taps);
  }
}
