/*
 * Binds view_month_select, a LinearLayout root with nine TextViews and seven WheelViews, to typed
 * fields; six of the TextViews carry Icon in their names. Both inflate overloads create the root
 * and pass it to bind. bind resolves all sixteen children in a fixed sequence and throws a
 * NullPointerException that names the first id it cannot find. A binding that is returned
 * therefore holds every view, and its fields are never reassigned.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.wheelview.WheelView;

public final class ViewMonthSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of these final fields is set once by the constructor from bind's lookups, so the same
   * view instances are returned for the life of the binding.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDateIcon;

  @NonNull
  public final TextView tvMillSecondIcon;

  @NonNull
  public final TextView tvMonthIcon;

  @NonNull
  public final TextView tvSecondIcon;

  @NonNull
  public final TextView tvTimeIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearIcon;

  /**
   * Seven separate WheelView fields follow; Icon TextViews exist for year, month, date, time,
   * second and millisecond, but none for hour or minute on their own.
   */
  @NonNull
  public final WheelView wvDate;

  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMillSecond;

  @NonNull
  public final WheelView wvMin;

  @NonNull
  public final WheelView wvMonth;

  @NonNull
  public final WheelView wvSecond;

  @NonNull
  public final WheelView wvYear;

  /**
   * Private, so instances come only from bind, after every one of the sixteen children has been
   * checked.
   */
  private ViewMonthSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvDateIcon,
      @NonNull TextView tvMillSecondIcon, @NonNull TextView tvMonthIcon,
      @NonNull TextView tvSecondIcon, @NonNull TextView tvTimeIcon, @NonNull TextView tvTitle,
      @NonNull TextView tvYearIcon, @NonNull WheelView wvDate, @NonNull WheelView wvHour,
      @NonNull WheelView wvMillSecond, @NonNull WheelView wvMin, @NonNull WheelView wvMonth,
      @NonNull WheelView wvSecond, @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDateIcon = tvDateIcon;
    this.tvMillSecondIcon = tvMillSecondIcon;
    this.tvMonthIcon = tvMonthIcon;
    this.tvSecondIcon = tvSecondIcon;
    this.tvTimeIcon = tvTimeIcon;
    this.tvTitle = tvTitle;
    this.tvYearIcon = tvYearIcon;
    this.wvDate = wvDate;
    this.wvHour = wvHour;
    this.wvMillSecond = wvMillSecond;
    this.wvMin = wvMin;
    this.wvMonth = wvMonth;
    this.wvSecond = wvSecond;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonthSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonthSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params while
    // returning the root itself rather than the parent.
    View root = inflater.inflate(R.layout.view_month_select, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonthSelectBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run in field order, from tv_cancel to wv_year, so the error names the earliest
      // missing id in that sequence: a layout lacking both tv_title and wv_min reports tv_title.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_date_icon;
      TextView tvDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDateIcon == null) {
        break missingId;
      }

      id = R.id.tv_mill_second_icon;
      TextView tvMillSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMillSecondIcon == null) {
        break missingId;
      }

      id = R.id.tv_month_icon;
      TextView tvMonthIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthIcon == null) {
        break missingId;
      }

      id = R.id.tv_second_icon;
      TextView tvSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondIcon == null) {
        break missingId;
      }

      id = R.id.tv_time_icon;
      TextView tvTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_icon;
      TextView tvYearIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvYearIcon == null) {
        break missingId;
      }

      // findChildViewById returns its result typed by the assignment target, so a view with a
      // matching id but another class fails here with ClassCastException rather than with the
      // missing-view message.
      id = R.id.wv_date;
      WheelView wvDate = ViewBindings.findChildViewById(rootView, id);
      if (wvDate == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      WheelView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_mill_second;
      WheelView wvMillSecond = ViewBindings.findChildViewById(rootView, id);
      if (wvMillSecond == null) {
        break missingId;
      }

      id = R.id.wv_min;
      WheelView wvMin = ViewBindings.findChildViewById(rootView, id);
      if (wvMin == null) {
        break missingId;
      }

      id = R.id.wv_month;
      WheelView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wv_second;
      WheelView wvSecond = ViewBindings.findChildViewById(rootView, id);
      if (wvSecond == null) {
        break missingId;
      }

      id = R.id.wv_year;
      WheelView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // All sixteen children are resolved before the cast, so a root that is not a LinearLayout
      // fails only after every id has been found.
      return new ViewMonthSelectBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvDateIcon,
          tvMillSecondIcon, tvMonthIcon, tvSecondIcon, tvTimeIcon, tvTitle, tvYearIcon, wvDate,
          wvHour, wvMillSecond, wvMin, wvMonth, wvSecond, wvYear);
    }
    // id still holds the value assigned just before the break, which is the child that was not
    // found; getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
