/*
 * Holds typed references to the views of the calendar_and_time_select_view layout: a CalendarView,
 * a year-month label with previous and next month images, and three StereoWheelView wheels for
 * hour, minute and second. Both inflate overloads route to bind, which looks up the seven children
 * under a LinearLayout root. A holder is built only when every lookup succeeds; otherwise bind
 * throws with the first missing id. Moving between months and reading the wheels is left to the
 * caller that holds the fields.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.teldatro.lib_common.R;
import com.teldatro.widget.wheelview.stereo.StereoWheelView;

public final class CalendarAndTimeSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CalendarView class comes from the com.haibin calendar library, not the platform
   * android.widget.CalendarView, so the layout has to declare that class for this id.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final TextView tvYearMonth;

  @NonNull
  public final StereoWheelView viewHour;

  @NonNull
  public final StereoWheelView viewMin;

  @NonNull
  public final StereoWheelView viewSecond;

  /**
   * Private; bind is the only caller, after all seven lookups have returned non-null views.
   */
  private CalendarAndTimeSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreviousMonth, @NonNull TextView tvYearMonth,
      @NonNull StereoWheelView viewHour, @NonNull StereoWheelView viewMin,
      @NonNull StereoWheelView viewSecond) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.tvYearMonth = tvYearMonth;
    this.viewHour = viewHour;
    this.viewMin = viewMin;
    this.viewSecond = viewSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarAndTimeSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no parent layout parameters, for callers that add it to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarAndTimeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that the explicit addView below does the attaching;
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.calendar_and_time_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarAndTimeSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and a break leaves id at the id that returned null, so the
    // error names the first absent view.
    missingId: {
      // This id is written calendarView in the layout while the other ids use snake case; the
      // lookup needs that exact name.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_next_month;
      ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.iv_previous_month;
      ImageView ivPreviousMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousMonth == null) {
        break missingId;
      }

      id = R.id.tv_year_month;
      TextView tvYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonth == null) {
        break missingId;
      }

      id = R.id.view_hour;
      // The lookup is generic and the result is cast to StereoWheelView when assigned, so a view
      // of another class under view_hour throws ClassCastException instead of the missing-view
      // error.
      StereoWheelView viewHour = ViewBindings.findChildViewById(rootView, id);
      if (viewHour == null) {
        break missingId;
      }

      id = R.id.view_min;
      StereoWheelView viewMin = ViewBindings.findChildViewById(rootView, id);
      if (viewMin == null) {
        break missingId;
      }

      id = R.id.view_second;
      StereoWheelView viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; the three wheels are passed in hour, minute, second
      // order, matching the constructor.
      return new CalendarAndTimeSelectViewBinding((LinearLayout) rootView, calendarView,
          ivNextMonth, ivPreviousMonth, tvYearMonth, viewHour, viewMin, viewSecond);
    }
    // Reached only through a break; the message gets the full resource name of the failed id, such
    // as the package name followed by ":id/view_min".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
