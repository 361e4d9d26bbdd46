/*
 * Inflates or wraps teldatro_calendar_time_select_view and exposes two StereoWheelView children
 * beside the LinearLayout root. The inflate overloads pass the inflated root to bind, which looks
 * for the hour wheel first and the minute wheel second and throws on the first one absent.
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

/**
 * Binds the hour and minute wheels of teldatro_calendar_time_select_view; both are non-null after
 * bind.
 */
public final class TeldatroCalendarTimeSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StereoWheelView swvHour;

  @NonNull
  public final StereoWheelView swvMinute;

  private TeldatroCalendarTimeSelectViewBinding(@NonNull LinearLayout rootView,
      @NonNull StereoWheelView swvHour, @NonNull StereoWheelView swvMinute) {
    this.rootView = rootView;
    this.swvHour = swvHour;
    this.swvMinute = swvMinute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeldatroCalendarTimeSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeldatroCalendarTimeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the LinearLayout that bind casts; attaching
    // by hand afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.teldatro_calendar_time_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeldatroCalendarTimeSelectViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress; if neither wheel exists, the break happens at swv_hour and
    // that is the name in the exception.
    missingId: {
      id = R.id.swv_hour;
      StereoWheelView swvHour = ViewBindings.findChildViewById(rootView, id);
      if (swvHour == null) {
        break missingId;
      }

      id = R.id.swv_minute;
      StereoWheelView swvMinute = ViewBindings.findChildViewById(rootView, id);
      if (swvMinute == null) {
        break missingId;
      }

      // Both StereoWheelView casts already happened on assignment; this cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new TeldatroCalendarTimeSelectViewBinding((LinearLayout) rootView, swvHour, swvMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
