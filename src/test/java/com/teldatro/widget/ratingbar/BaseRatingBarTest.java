package com.teldatro.widget.ratingbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRatingBarTest {

  private static void tap(View view, float x) {
    long down = SystemClock.uptimeMillis();
    MotionEvent d = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10f, 0);
    MotionEvent u = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, 10f, 0);
    view.dispatchTouchEvent(d);
    view.dispatchTouchEvent(u);
  }

  @Test
  public void tappingAStarRatesItsNumberAndTellsTheListener() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    BaseRatingBar bar = new BaseRatingBar(activity);
    new FrameLayout(activity).addView(bar);
    bar.setStarPadding(0);
    bar.setStarWidth(40);
    bar.setStarHeight(40);
    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    bar.measure(spec, spec);
    bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
    float[] heard = {-1f};
    boolean[] fromUser = {false};
    bar.setOnRatingChangeListener((ratingBar, rating, user) -> {
      heard[0] = rating;
      fromUser[0] = user;
    });

    tap(bar, 100f); // inside the third 40px star

    assertEquals(3f, bar.getRating(), 0f);
    assertEquals(3f, heard[0], 0f);
    assertTrue(fromUser[0]);
  }
}
