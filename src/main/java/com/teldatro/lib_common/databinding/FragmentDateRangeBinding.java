/*
 * Binds the fragment_date_range layout, which has twelve required children under a
 * ConstraintLayout root, including a CalendarView and a YearViewPagerGroup. inflate builds the
 * tree from the layout, attaches it to a parent only when asked, and passes the root to bind. bind
 * resolves the children one by one in alphabetical field order, stops at the first id it cannot
 * find, and reports that id's resource name in a NullPointerException. Only a fully resolved set
 * of views reaches the private constructor, which stores them in public final fields.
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

public final class FragmentDateRangeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the passed view to ConstraintLayout, so a
   * different root type throws ClassCastException.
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

  /**
   * Declared as plain View, so its lookup accepts a widget of any class carrying main_bg_view.
   */
  @NonNull
  public final View mainBgView;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tvYearMonthChoose;

  @NonNull
  public final YearViewPagerGroup yearView;

  private FragmentDateRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView cancelTv,
      @NonNull TextView chooseDateTv, @NonNull TextView chooseTvTag,
      @NonNull RelativeLayout dateBgView, @NonNull FrameLayout flCalendar,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreviousMonth,
      @NonNull View mainBgView, @NonNull TextView submitTv, @NonNull TextView tvYearMonthChoose,
      @NonNull YearViewPagerGroup yearView) {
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
    this.submitTv = submitTv;
    this.tvYearMonthChoose = tvYearMonthChoose;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the manual addView below does the attaching. A true flag with a null
    // parent throws on that call.
    View root = inflater.inflate(R.layout.fragment_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateRangeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The twelve lookups share one id variable, and each one assigns its id before searching. For
    // example, a layout lacking submit_tv passes nine checks and stops on the tenth.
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

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tv_year_month_choose;
      TextView tvYearMonthChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthChoose == null) {
        break missingId;
      }

      id = R.id.yearView;
      // YearViewPagerGroup comes from the same com.haibin.calendarview package as CalendarView.
      // Its id, yearView, is camelCase, unlike most ids here.
      YearViewPagerGroup yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new FragmentDateRangeBinding((ConstraintLayout) rootView, calendarView, cancelTv,
          chooseDateTv, chooseTvTag, dateBgView, flCalendar, ivNextMonth, ivPreviousMonth,
          mainBgView, submitTv, tvYearMonthChoose, yearView);
    }
    // getResourceName gives package, type and entry name, so the message names the missing id
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
