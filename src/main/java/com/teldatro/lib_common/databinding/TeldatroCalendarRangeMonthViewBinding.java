/*
 * Binds the range-month calendar layout: a calendar view, next and previous month icons and a
 * year-month text. Creating a binding always goes through bind, either directly on an existing
 * root or after inflate has built a new root and, on request, added it to parent. bind checks
 * calendarView, iv_next_month, iv_previous_month and tv_year_month one after another. It stops at
 * the first that is absent and throws with that id's resource name; when all are present it builds
 * the binding.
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
 * Binding for teldatro_calendar_range_month_view. All four children are required, and the root must
 * be a ConstraintLayout.
 */
public final class TeldatroCalendarRangeMonthViewBinding implements ViewBinding {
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

  private TeldatroCalendarRangeMonthViewBinding(@NonNull ConstraintLayout rootView,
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
  public static TeldatroCalendarRangeMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeldatroCalendarRangeMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.teldatro_calendar_range_month_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeldatroCalendarRangeMonthViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes any failed lookup to the throw below with id still holding the id
    // just tried; a missing calendarView, for instance, is reported before the other three are
    // searched.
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

      // Casting only here means every child is checked before the root type, so a wrong root with
      // all children present fails with ClassCastException at this point.
      return new TeldatroCalendarRangeMonthViewBinding((ConstraintLayout) rootView, calendarView,
          ivNextMonth, ivPreviousMonth, tvYearMonth);
    }
    // The leftover id is resolved to its full package:type/entry name and appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
