package com.teldatro.widget.calendar;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatro.lib_common.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CruiseAddSubscribeCalendarUtilsTest {

  /** Monthly subscription (type 1): the calendar opens on next month, and confirm reports the day tapped there. */
  @Test
  public void confirmReportsTheDayPickedInNextMonth() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> reported = new ArrayList<>();
    CruiseAddSubscribeCalendarUtils.INSTANCE.showCalendar(activity, 1, reported::add);
    Dialog dialog = ShadowDialog.getLatestDialog();
    MaterialCalendarView calendarView = dialog.findViewById(R.id.dialog_cruise_calendar_calendar_mcv);

    Calendar next = Calendar.getInstance();
    next.set(Calendar.DAY_OF_MONTH, 1);
    next.add(Calendar.MONTH, 1);
    assertEquals(CalendarDay.from(next.get(Calendar.YEAR), next.get(Calendar.MONTH), 1), calendarView.getCurrentDate());
    dayCell(calendarView, "15").performClick();
    dialog.findViewById(R.id.dialog_cruise_calendar_confirm_tv).performClick();

    assertEquals(List.of(next.get(Calendar.YEAR) + "-" + (next.get(Calendar.MONTH) + 1) + "-15"), reported);
  }

  /** A second calendar confirmed with no day tapped reports no date (""), not the day picked in the first one. */
  @Test
  public void confirmWithoutAPickReportsNoDateAfterAnEarlierPick() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> reported = new ArrayList<>();
    CruiseAddSubscribeCalendarUtils.INSTANCE.showCalendar(activity, 1, reported::add);
    Dialog first = ShadowDialog.getLatestDialog();
    dayCell(first.findViewById(R.id.dialog_cruise_calendar_calendar_mcv), "15").performClick();
    first.findViewById(R.id.dialog_cruise_calendar_confirm_tv).performClick();
    CruiseAddSubscribeCalendarUtils.INSTANCE.showCalendar(activity, 1, reported::add);
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cruise_calendar_confirm_tv).performClick();

    Calendar next = Calendar.getInstance();
    next.set(Calendar.DAY_OF_MONTH, 1);
    next.add(Calendar.MONTH, 1);
    assertEquals(List.of(next.get(Calendar.YEAR) + "-" + (next.get(Calendar.MONTH) + 1) + "-15", ""), reported);
  }

  /** The day cell showing this text (the 15th stands once in a month grid). */
  private static View dayCell(ViewGroup group, String text) {
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof ViewGroup) {
        View found = dayCell((ViewGroup) child, text);
        if (found != null) {
          return found;
        }
      } else if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
        return child;
      }
    }
    return null;
  }
}
