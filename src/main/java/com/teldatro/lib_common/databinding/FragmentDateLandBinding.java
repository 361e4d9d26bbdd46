/*
 * Binds the fragment_date_land layout. Its ConstraintLayout root holds a plain background View, a
 * CalendarView, a RelativeLayout, two ImageViews and a TextView. inflate creates the tree and
 * optionally attaches it, then bind resolves the six children in a fixed order and constructs the
 * binding, so after a successful call every public field refers to a view inside this root.
 * Nothing is cached, and each inflate or bind call yields a new binding.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.teldatro.lib_common.R;

public final class FragmentDateLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a widget of any class with id bg_view satisfies the lookup.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RelativeLayout dateBgView;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreviousMonth;

  @NonNull
  public final TextView tvYearMonthChoose;

  private FragmentDateLandBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull CalendarView calendarView, @NonNull RelativeLayout dateBgView,
      @NonNull ImageView ivNextMonth, @NonNull ImageView ivPreviousMonth,
      @NonNull TextView tvYearMonthChoose) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.calendarView = calendarView;
    this.dateBgView = dateBgView;
    this.ivNextMonth = ivNextMonth;
    this.ivPreviousMonth = ivPreviousMonth;
    this.tvYearMonthChoose = tvYearMonthChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_date_land, parent, false);
    // attachToParent true requires a non-null parent; the inflater itself never attaches here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateLandBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Order matters only for error reporting. With both iv_next_month and iv_previous_month
    // absent, the exception names iv_next_month because it is checked first.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.calendarView;
      // The result is cast to the declared type on assignment. An id bound to a different widget
      // class therefore throws ClassCastException rather than breaking out.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.date_bg_view;
      RelativeLayout dateBgView = ViewBindings.findChildViewById(rootView, id);
      if (dateBgView == null) {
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

      id = R.id.tv_year_month_choose;
      TextView tvYearMonthChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvYearMonthChoose == null) {
        break missingId;
      }

      return new FragmentDateLandBinding((ConstraintLayout) rootView, bgView, calendarView,
          dateBgView, ivNextMonth, ivPreviousMonth, tvYearMonthChoose);
    }
    // Reached only through a break. The exception type is NullPointerException even though the
    // cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
