/*
 * Binds the datapick_datetimeselector layout: a LinearLayout root holding one text view that sits
 * between hour and minute, plus five ZJWheelView columns for year, month, day, hour and minute.
 * inflate builds the tree and passes it to bind, or a caller binds an existing tree directly. bind
 * requires all six views, fails with the resource name of the first one absent, and otherwise
 * returns a binding whose final fields stay fixed to those views.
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
import com.teldatro.widget.ZJDateTimeSelecterNew.ZJWheelView;

public final class DatapickDatetimeselectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourMinuteDelimiter;

  @NonNull
  public final ZJWheelView wheelViewDay;

  @NonNull
  public final ZJWheelView wheelViewHour;

  @NonNull
  public final ZJWheelView wheelViewMinute;

  @NonNull
  public final ZJWheelView wheelViewMonth;

  @NonNull
  public final ZJWheelView wheelViewYear;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private DatapickDatetimeselectorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hourMinuteDelimiter, @NonNull ZJWheelView wheelViewDay,
      @NonNull ZJWheelView wheelViewHour, @NonNull ZJWheelView wheelViewMinute,
      @NonNull ZJWheelView wheelViewMonth, @NonNull ZJWheelView wheelViewYear) {
    this.rootView = rootView;
    this.hourMinuteDelimiter = hourMinuteDelimiter;
    this.wheelViewDay = wheelViewDay;
    this.wheelViewHour = wheelViewHour;
    this.wheelViewMinute = wheelViewMinute;
    this.wheelViewMonth = wheelViewMonth;
    this.wheelViewYear = wheelViewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatapickDatetimeselectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatapickDatetimeselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params, never attaching here, keeps the return value the
    // layout's own root instead of parent.
    View root = inflater.inflate(R.layout.datapick_datetimeselector, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatapickDatetimeselectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in name order, not calendar order: delimiter, day, hour, minute, month, year. So
    // if both the day and year wheels are absent, the error reports wheel_view_day, because id
    // still holds the first id that failed.
    missingId: {
      id = R.id.hour_minute_delimiter;
      TextView hourMinuteDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (hourMinuteDelimiter == null) {
        break missingId;
      }

      id = R.id.wheel_view_day;
      ZJWheelView wheelViewDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewDay == null) {
        break missingId;
      }

      id = R.id.wheel_view_hour;
      ZJWheelView wheelViewHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewHour == null) {
        break missingId;
      }

      id = R.id.wheel_view_minute;
      ZJWheelView wheelViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMinute == null) {
        break missingId;
      }

      id = R.id.wheel_view_month;
      ZJWheelView wheelViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewMonth == null) {
        break missingId;
      }

      id = R.id.wheel_view_year;
      ZJWheelView wheelViewYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelViewYear == null) {
        break missingId;
      }

      // Reached only when all six views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new DatapickDatetimeselectorBinding((LinearLayout) rootView, hourMinuteDelimiter,
          wheelViewDay, wheelViewHour, wheelViewMinute, wheelViewMonth, wheelViewYear);
    }
    // Converts the integer id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
