/*
 * Wraps the activity_scheduling_my_attendance_info layout, giving typed access to an image, a
 * container and four text views under a LinearLayout root. The one-argument inflate forwards with
 * no parent, while the three-argument one inflates and optionally attaches; both hand the root to
 * bind. bind looks up each view in order and either builds the object from all six or throws on
 * the first missing id, so a returned binding never holds a null field.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scheduling.R;

public final class ActivitySchedulingMyAttendanceInfoBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivSchedulingHead;

  @NonNull public final LinearLayout llSchedulingTimeContainer;

  @NonNull public final TextView tvSchedulingGroupName;

  @NonNull public final TextView tvSchedulingName;

  @NonNull public final TextView tvSchedulingSeeMyShift;

  @NonNull public final TextView tvSchedulingShop;

  private ActivitySchedulingMyAttendanceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSchedulingHead, @NonNull LinearLayout llSchedulingTimeContainer,
      @NonNull TextView tvSchedulingGroupName, @NonNull TextView tvSchedulingName,
      @NonNull TextView tvSchedulingSeeMyShift, @NonNull TextView tvSchedulingShop) {
    this.rootView = rootView;
    this.ivSchedulingHead = ivSchedulingHead;
    this.llSchedulingTimeContainer = llSchedulingTimeContainer;
    this.tvSchedulingGroupName = tvSchedulingGroupName;
    this.tvSchedulingName = tvSchedulingName;
    this.tvSchedulingSeeMyShift = tvSchedulingSeeMyShift;
    this.tvSchedulingShop = tvSchedulingShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingMyAttendanceInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container; they are set
    // when something later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingMyAttendanceInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scheduling_my_attendance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingMyAttendanceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_scheduling_head;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment. A
      // view of another class carrying this id throws ClassCastException here instead of reaching
      // the null check.
      ImageView ivSchedulingHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedulingHead == null) {
        break missingId;
      }

      id = R.id.ll_scheduling_time_container;
      // The same id name is looked up by FragmentSchedulingChangeAttendanceTypeBinding. Each bind
      // searches only its own root, so the two layouts do not interfere.
      LinearLayout llSchedulingTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingTimeContainer == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_group_name;
      TextView tvSchedulingGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingGroupName == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_name;
      TextView tvSchedulingName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingName == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_see_my_shift;
      TextView tvSchedulingSeeMyShift = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingSeeMyShift == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_shop;
      TextView tvSchedulingShop = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingShop == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed, so a layout whose top view is not a
      // LinearLayout fails with ClassCastException, not with the missing-view message.
      return new ActivitySchedulingMyAttendanceInfoBinding((LinearLayout) rootView, ivSchedulingHead,
          llSchedulingTimeContainer, tvSchedulingGroupName, tvSchedulingName,
          tvSchedulingSeeMyShift, tvSchedulingShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
