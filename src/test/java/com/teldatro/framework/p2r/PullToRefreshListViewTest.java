package com.teldatro.framework.p2r;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.teldatro.lib_common.databinding.ActivityCheckCenterPointsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

  private static void drag(View view, float fromY, float toY) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, toY, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, toY, 0));
  }

  @Test
  public void onlyAPullPastTheStripReportsARefreshUntilItCompletes() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ActivityCheckCenterPointsBinding binding = ActivityCheckCenterPointsBinding.inflate(activity.getLayoutInflater());
    activity.setContentView(binding.getRoot());
    PullToRefreshListView list = binding.activityCheckCenterPointsP2rListview;
    View root = binding.getRoot();
    root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 400, 800);
    List<String> reported = new ArrayList<>();
    list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
      @Override
      public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        reported.add("down");
      }

      @Override
      public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        reported.add("up");
      }
    });

    drag(list, 10, 60);
    assertEquals(0, reported.size());

    drag(list, 10, 500);
    assertEquals(1, reported.size());
    drag(list, 10, 500);
    assertEquals(1, reported.size());

    list.onRefreshComplete();
    list.setMode(PullToRefreshBase.Mode.BOTH);
    drag(list, 500, 10);
    assertEquals(List.of("down", "up"), reported);
  }
}
