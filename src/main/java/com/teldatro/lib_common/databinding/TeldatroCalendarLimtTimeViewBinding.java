/*
 * Binds a calendar view with previous and next month arrows and a year-month label, as defined by
 * teldatro_calendar_limt_time_view. The no-parent inflate delegates to the full inflate. The full
 * inflate inflates the layout, optionally attaches it to parent, and then runs bind on the new
 * root. bind finds calendarView, iv_next_month, iv_previous_month and tv_year_month in that order
 * and builds the binding only when every one exists. Otherwise it throws with the first missing
 * id's resource name.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.teldatro.lib_common.R;

/**
 * Binding for teldatro_calendar_limt_time_view. All four children are required, and the root must
 * be a ConstraintLayout.
 */
public final class TeldatroCalendarLimtTimeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final TextView tvYearMonth;

  private TeldatroCalendarLimtTimeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreviousMonth, @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeldatroCalendarLimtTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeldatroCalendarLimtTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the root is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.teldatro_calendar_limt_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeldatroCalendarLimtTimeViewBinding bind(@NonNull View rootView) {
    int id;
    // If iv_next_month is found but iv_previous_month is not, id is R.id.iv_previous_month at the
    // break, so the message names that id and tv_year_month is never looked up.
    missingId: {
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

      // The root cast comes after all four lookups, so a missing-id NullPointerException is raised
      // before a wrong root type could cause ClassCastException.
      return new TeldatroCalendarLimtTimeViewBinding((ConstraintLayout) rootView, calendarView,
          ivNextMonth, ivPreviousMonth, tvYearMonth);
    }
    // getResourceName gives the id's full package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
