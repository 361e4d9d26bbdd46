/*
 * Holds typed references to the views of the bottom_sheet_dialog_fragment_date_picker layout: six
 * TextView labels and seven WheelNewView wheels for year, month, date, hour, minute, second and
 * millisecond. Both inflate overloads route to bind, which looks up the thirteen children under a
 * LinearLayout root and builds the holder only when every one is found. A missing child ends bind
 * with an exception naming its resource, so callers never see a null field. How the wheels are
 * filled or read is left to the code that holds this binding.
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
import com.teldatro.widget.wheelview.WheelNewView;

public final class BottomSheetDialogFragmentDatePickerBinding implements ViewBinding {
  /**
   * The root is not looked up by id; it is the view passed to bind, cast to LinearLayout, and it
   * is returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvYearIcon;

  /**
   * The seven wheel fields match the seven label fields only in part: the labels have a single
   * time icon where the wheels split into hour and minute.
   */
  @NonNull
  public final WheelNewView wvDate;

  @NonNull
  public final WheelNewView wvHour;

  @NonNull
  public final WheelNewView wvMillSecond;

  @NonNull
  public final WheelNewView wvMin;

  @NonNull
  public final WheelNewView wvMonth;

  @NonNull
  public final WheelNewView wvSecond;

  @NonNull
  public final WheelNewView wvYear;

  /**
   * Private constructor that takes the root plus all thirteen children; only bind calls it, after
   * every lookup has succeeded.
   */
  private BottomSheetDialogFragmentDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDateIcon, @NonNull TextView tvMillSecondIcon,
      @NonNull TextView tvMonthIcon, @NonNull TextView tvSecondIcon, @NonNull TextView tvTimeIcon,
      @NonNull TextView tvYearIcon, @NonNull WheelNewView wvDate, @NonNull WheelNewView wvHour,
      @NonNull WheelNewView wvMillSecond, @NonNull WheelNewView wvMin,
      @NonNull WheelNewView wvMonth, @NonNull WheelNewView wvSecond,
      @NonNull WheelNewView wvYear) {
    this.rootView = rootView;
    this.tvDateIcon = tvDateIcon;
    this.tvMillSecondIcon = tvMillSecondIcon;
    this.tvMonthIcon = tvMonthIcon;
    this.tvSecondIcon = tvSecondIcon;
    this.tvTimeIcon = tvTimeIcon;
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
  public static BottomSheetDialogFragmentDatePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent, used when the caller adds the view itself, for
    // example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFragmentDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attaching is done by hand below, so
    // attachToParent true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFragmentDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, it holds exactly the id that came back
    // null.
    missingId: {
      // Labels are checked before wheels; if both tv_month_icon and wv_year are missing, only
      // tv_month_icon is reported because it is reached first.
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

      id = R.id.tv_year_icon;
      TextView tvYearIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvYearIcon == null) {
        break missingId;
      }

      id = R.id.wv_date;
      // findChildViewById is generic, so the result is cast to WheelNewView when it is assigned; a
      // view of another class under this id throws ClassCastException, not the missing-view error.
      WheelNewView wvDate = ViewBindings.findChildViewById(rootView, id);
      if (wvDate == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      WheelNewView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_mill_second;
      WheelNewView wvMillSecond = ViewBindings.findChildViewById(rootView, id);
      if (wvMillSecond == null) {
        break missingId;
      }

      id = R.id.wv_min;
      WheelNewView wvMin = ViewBindings.findChildViewById(rootView, id);
      if (wvMin == null) {
        break missingId;
      }

      id = R.id.wv_month;
      WheelNewView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wv_second;
      WheelNewView wvSecond = ViewBindings.findChildViewById(rootView, id);
      if (wvSecond == null) {
        break missingId;
      }

      id = R.id.wv_year;
      WheelNewView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the top of the layout; any other root type throws
      // ClassCastException.
      return new BottomSheetDialogFragmentDatePickerBinding((LinearLayout) rootView, tvDateIcon,
          tvMillSecondIcon, tvMonthIcon, tvSecondIcon, tvTimeIcon, tvYearIcon, wvDate, wvHour,
          wvMillSecond, wvMin, wvMonth, wvSecond, wvYear);
    }
    // Reached only through a break, so id is always one of the thirteen ids above; the message
    // ends with its full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
