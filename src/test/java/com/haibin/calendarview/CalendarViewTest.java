package com.haibin.calendarview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.teldatro.lib_common.databinding.FragmentDateVideoBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarViewTest {

  /** The video date screen's calendar: February 2024 starts on a Thursday and has 29 days in five rows. */
  @Test
  public void aTapSelectsTheDayUnderItAndADayOfTheMonthBeforeShowsThatMonth() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    CalendarView calendarView = FragmentDateVideoBinding.inflate(LayoutInflater.from(activity)).calendarView;
    List<String> events = new ArrayList<>();
    calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
      @Override
      public void onCalendarOutOfRange(Calendar calendar) {
        events.add("out " + calendar);
      }

      @Override
      public void onCalendarSelect(Calendar calendar, boolean isClick) {
        events.add((isClick ? "tap " : "set ") + calendar);
      }
    });
    calendarView.setOnMonthChangeListener((year, month) -> events.add("month " + year + "-" + month));

    calendarView.scrollToCalendar(2024, 2, 10);
    View grid = calendarView.getChildAt(0);
    calendarView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    calendarView.layout(0, 0, 700, calendarView.getMeasuredHeight());
    int height = grid.getHeight();

    tap(grid, 700 * 4.5f / 7, height * 0.9f);
    tap(grid, 700 * 0.5f / 7, height * 0.1f);

    assertEquals(List.of("month 2024-2", "set 20240210", "tap 20240229", "month 2024-1", "tap 20240128"), events);
  }

  private static void tap(View view, float x, float y) {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
  }
}
