/*
 * Inflates or wraps teldatro_calendar_select_limit_view and exposes its ConstraintLayout root, a
 * CalendarView, two ImageViews and a TextView. The inflate overloads route every new view through
 * bind, which checks the four child IDs in order and throws on the first absent one; the private
 * constructor then stores them in final fields.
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
 * Holds the views of teldatro_calendar_select_limit_view; every public field is non-null once bind
 * returns.
 */
public final class TeldatroCalendarSelectLimitViewBinding
    implements ViewBinding {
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

  private TeldatroCalendarSelectLimitViewBinding(@NonNull ConstraintLayout rootView,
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
  public static TeldatroCalendarSelectLimitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeldatroCalendarSelectLimitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent while
    // still returning the ConstraintLayout itself; addView then attaches it only on request and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.teldatro_calendar_select_limit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeldatroCalendarSelectLimitViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is calendarView, next, previous, year-month text; the first null leaves its ID
    // in id, so a layout missing only the two arrow images reports iv_next_month.
    missingId: {
      id = R.id.calendarView;
      // The CalendarView type is applied on assignment from the generic result, so a differently
      // typed view with this ID throws ClassCastException.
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

      // The root cast fails with ClassCastException if the layout's outer element is not a
      // ConstraintLayout.
      return new TeldatroCalendarSelectLimitViewBinding((ConstraintLayout) rootView, calendarView,
          ivNextMonth, ivPreviousMonth, tvYearMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
