/*
 * Inflates or wraps the stereo_wheel_view layout and holds typed references to its six
 * StereoWheelView children, one per date-time field from year to second, under a LinearLayout
 * root. Both inflate overloads funnel into bind. bind resolves every child by ID and throws a
 * NullPointerException naming the first ID it can't find, so a constructed binding never holds a
 * null view.
 */
package com.teldatro.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.lib_common.R;
import com.teldatro.widget.wheelview.stereo.StereoWheelView;

public final class StereoWheelViewBinding implements ViewBinding {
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

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private StereoWheelViewBinding(@NonNull LinearLayout rootView, @NonNull StereoWheelView viewDay,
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
  public static StereoWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and isn't
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StereoWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, so the inflater uses parent only to build layout
    // params; attaching is done separately below, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.stereo_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StereoWheelViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is overwritten before each lookup, so on a break it still holds the ID that
    // failed; for example, if view_hour is absent, view_day is found, the break happens with id
    // set to view_hour, and the message names that ID.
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

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new StereoWheelViewBinding((LinearLayout) rootView, viewDay, viewHour, viewMin,
          viewMonth, viewSecond, viewYear);
    }
    // Reached only through one of the breaks above; turns the numeric ID into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
