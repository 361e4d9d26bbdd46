/*
 * Binds the dialog_month_period layout, whose root is a LinearLayout, to six StereoWheelView
 * fields, so callers can reach the wheels without looking them up. Callers either call inflate,
 * which inflates the layout and then hands the root to bind, or pass an already inflated root to
 * bind directly. bind either returns an instance with every wheel found or throws, so a returned
 * instance never holds a null wheel.
 */
package com.teldatro.lib_robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_robot.R;
import com.teldatro.widget.wheelview.stereo.StereoWheelView;

/**
 * The constructor is private, so bind is the only way to create an instance, and every field is
 * final and set once.
 */
public final class DialogMonthPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StereoWheelView viewDay;

  @NonNull
  public final StereoWheelView viewHour;

  @NonNull
  public final StereoWheelView viewMin;

  @NonNull
  public final StereoWheelView viewMonth;

  @NonNull
  public final StereoWheelView viewSecond;

  @NonNull
  public final StereoWheelView viewYear;

  private DialogMonthPeriodBinding(@NonNull LinearLayout rootView, @NonNull StereoWheelView viewDay,
      @NonNull StereoWheelView viewHour, @NonNull StereoWheelView viewMin,
      @NonNull StereoWheelView viewMonth, @NonNull StereoWheelView viewSecond,
      @NonNull StereoWheelView viewYear) {
    this.rootView = rootView;
    this.viewDay = viewDay;
    this.viewHour = viewHour;
    this.viewMin = viewMin;
    this.viewMonth = viewMonth;
    this.viewSecond = viewSecond;
    this.viewYear = viewYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonthPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and it is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonthPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params, but always with attach set to false,
    // and the attach is done on the next line. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_month_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonthPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reset before each lookup, so a break leaves it holding the first missing view in this
    // fixed order. If view_hour and view_year are both absent, view_hour is the one reported.
    missingId: {
      id = R.id.view_day;
      StereoWheelView viewDay = ViewBindings.findChildViewById(rootView, id);
      if (viewDay == null) {
        break missingId;
      }

      id = R.id.view_hour;
      StereoWheelView viewHour = ViewBindings.findChildViewById(rootView, id);
      if (viewHour == null) {
        break missingId;
      }

      id = R.id.view_min;
      StereoWheelView viewMin = ViewBindings.findChildViewById(rootView, id);
      if (viewMin == null) {
        break missingId;
      }

      id = R.id.view_month;
      StereoWheelView viewMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth == null) {
        break missingId;
      }

      id = R.id.view_second;
      StereoWheelView viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.view_year;
      StereoWheelView viewYear = ViewBindings.findChildViewById(rootView, id);
      if (viewYear == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new DialogMonthPeriodBinding((LinearLayout) rootView, viewDay, viewHour, viewMin,
          viewMonth, viewSecond, viewYear);
    }
    // getResourceName turns the numeric id into its resource name so the exception message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
