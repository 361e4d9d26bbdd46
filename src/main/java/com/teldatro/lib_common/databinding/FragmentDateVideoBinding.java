/*
 * Binds the fragment_date_video layout: a ConstraintLayout root with twelve required children,
 * matching fragment_date_range except that today_date_tv takes the place of submit_tv. inflate
 * builds and optionally attaches the tree. bind then looks up each child by id in alphabetical
 * field order and either constructs the binding with all twelve views or throws a
 * NullPointerException naming the first id it could not find. The binding keeps no other state,
 * and each call returns a new instance over whatever views are passed in.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.YearViewPagerGroup;
import com.teldatro.lib_common.R;

public final class FragmentDateVideoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView chooseDateTv;

  @NonNull
  public final TextView chooseTvTag;

  @NonNull
  public final RelativeLayout dateBgView;

  @NonNull
  public final FrameLayout flCalendar;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final View mainBgView;

  /**
   * The only field absent from the range binding. It replaces submitTv in the same alphabetical
   * slot, tenth among the lookups.
   */
  @NonNull
  public final TextView todayDateTv;

  @NonNull
  public final TextView tvYearMonthChoose;

  @NonNull
  public final YearViewPagerGroup yearView;

  private FragmentDateVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView cancelTv,
      @NonNull TextView chooseDateTv, @NonNull TextView chooseTvTag,
      @NonNull RelativeLayout dateBgView, @NonNull FrameLayout flCalendar,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreviousMonth,
      @NonNull View mainBgView, @NonNull TextView todayDateTv,
      @NonNull TextView tvYearMonthChoose, @NonNull YearViewPagerGroup yearView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.cancelTv = cancelTv;
    this.chooseDateTv = chooseDateTv;
    this.chooseTvTag = chooseTvTag;
    this.dateBgView = dateBgView;
    this.flCalendar = flCalendar;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.mainBgView = mainBgView;
    this.todayDateTv = todayDateTv;
    this.tvYearMonthChoose = tvYearMonthChoose;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The returned root is therefore
    // detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets one code path serve both
    // cases. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_date_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateVideoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // A view found with the right id but a different class fails the implicit cast at assignment
    // with ClassCastException, not through the break path.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.choose_date_tv;
      TextView chooseDateTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateTv == null) {
        break missingId;
      }

      id = R.id.choose_tv_tag;
      TextView chooseTvTag = ViewBindings.findChildViewById(rootView, id);
      if (chooseTvTag == null) {
        break missingId;
      }

      id = R.id.date_bg_view;
      RelativeLayout dateBgView = ViewBindings.findChildViewById(rootView, id);
      if (dateBgView == null) {
        break missingId;
      }

      id = R.id.fl_calendar;
      FrameLayout flCalendar = ViewBindings.findChildViewById(rootView, id);
      if (flCalendar == null) {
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

      id = R.id.main_bg_view;
      View mainBgView = ViewBindings.findChildViewById(rootView, id);
      if (mainBgView == null) {
        break missingId;
      }

      id = R.id.today_date_tv;
      // A missing today_date_tv is reported only if the nine earlier lookups all succeeded. For
      // example, a layout lacking both main_bg_view and today_date_tv reports main_bg_view.
      TextView todayDateTv = ViewBindings.findChildViewById(rootView, id);
      if (todayDateTv == null) {
        break missingId;
      }

      id = R.id.tv_year_month_choose;
      TextView tvYearMonthChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthChoose == null) {
        break missingId;
      }

      id = R.id.yearView;
      YearViewPagerGroup yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several parameters
      // share the TextView and ImageView types, so a swap would still compile.
      return new FragmentDateVideoBinding((ConstraintLayout) rootView, calendarView, cancelTv,
          chooseDateTv, chooseTvTag, dateBgView, flCalendar, ivNextMonth, ivPreviousMonth,
          mainBgView, todayDateTv, tvYearMonthChoose, yearView);
    }
    // Reached only by a break out of the block above, after which the int is resolved to a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
