/*
 * Wraps the fragment_scheduling_change_attendance_type layout, giving typed access to a frame, a
 * container and three text views; unlike the other bindings here, its root is a FrameLayout.
 * inflate builds the root, and bind runs five ordered lookups, throwing a NullPointerException for
 * the first missing id before the root is cast and the object built. The instance keeps only those
 * references and returns the root from getRoot.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scheduling.R;

public final class FragmentSchedulingChangeAttendanceTypeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind requires the layout's top view
   * to be one.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final FrameLayout flSchedulingTime;

  @NonNull public final LinearLayout llSchedulingTimeContainer;

  @NonNull public final TextView tvSchedulingRule1;

  @NonNull public final TextView tvSchedulingRule2;

  @NonNull public final TextView tvSchedulingTimeTitle;

  private FragmentSchedulingChangeAttendanceTypeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSchedulingTime, @NonNull LinearLayout llSchedulingTimeContainer,
      @NonNull TextView tvSchedulingRule1, @NonNull TextView tvSchedulingRule2,
      @NonNull TextView tvSchedulingTimeTitle) {
    this.rootView = rootView;
    this.flSchedulingTime = flSchedulingTime;
    this.llSchedulingTimeContainer = llSchedulingTimeContainer;
    this.tvSchedulingRule1 = tvSchedulingRule1;
    this.tvSchedulingRule2 = tvSchedulingRule2;
    this.tvSchedulingTimeTitle = tvSchedulingTimeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulingChangeAttendanceTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingChangeAttendanceTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scheduling_change_attendance_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingChangeAttendanceTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_scheduling_time;
      FrameLayout flSchedulingTime = ViewBindings.findChildViewById(rootView, id);
      if (flSchedulingTime == null) {
        break missingId;
      }

      // Shares this id name with ActivitySchedulingMyAttendanceInfoBinding, where it is also a
      // LinearLayout; each lookup searches only its own root.
      id = R.id.ll_scheduling_time_container;
      LinearLayout llSchedulingTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_rule1;
      TextView tvSchedulingRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingRule1 == null) {
        break missingId;
      }

      // The two rule views are found in numeric order, so if both are absent the error names
      // R.id.tv_scheduling_rule1.
      id = R.id.tv_scheduling_rule2;
      TextView tvSchedulingRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingRule2 == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_time_title;
      TextView tvSchedulingTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingTimeTitle == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point, but a root of another class still throws
      // ClassCastException here rather than the missing-view message.
      return new FragmentSchedulingChangeAttendanceTypeBinding((FrameLayout) rootView,
          flSchedulingTime, llSchedulingTimeContainer, tvSchedulingRule1, tvSchedulingRule2,
          tvSchedulingTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
