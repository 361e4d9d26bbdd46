/*
 * Wraps the fragment_scheduling_change_flexible_type layout, whose root must be a FrameLayout, and
 * keeps direct references to twelve of its descendant views so callers need no further lookups.
 * Both inflate overloads end in bind. bind resolves every required id before the private
 * constructor runs, so an instance exists only when all twelve views were found. Callers then work
 * through the public fields, and getRoot yields the root view.
 */
package com.teldatro.scheduling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldatro.scheduling.R;

/**
 * Final, with a private constructor, so bind and the two inflate methods are the only ways to get
 * an instance; as a ViewBinding it can be handled through getRoot alone.
 */
public final class FragmentSchedulingChangeFlexibleTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSchedulingTimeContainer;

  @NonNull
  public final RelativeLayout rlSchedulingAttendanceTime;

  @NonNull
  public final RelativeLayout rlSchedulingRestEnd;

  @NonNull
  public final RelativeLayout rlSchedulingRestStart;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvSchedulingAttendanceTime;

  @NonNull
  public final TextView tvSchedulingRestEnd;

  @NonNull
  public final TextView tvSchedulingRestStart;

  @NonNull
  public final TextView tvSchedulingRule1;

  @NonNull
  public final TextView tvSchedulingRule2;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  /**
   * Receives views that bind has already checked for null, so it stores them without checks; the
   * parameter order matches the order of the bind lookups.
   */
  private FragmentSchedulingChangeFlexibleTypeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llSchedulingTimeContainer,
      @NonNull RelativeLayout rlSchedulingAttendanceTime,
      @NonNull RelativeLayout rlSchedulingRestEnd, @NonNull RelativeLayout rlSchedulingRestStart,
      @NonNull TextView tvEnd, @NonNull TextView tvSchedulingAttendanceTime,
      @NonNull TextView tvSchedulingRestEnd, @NonNull TextView tvSchedulingRestStart,
      @NonNull TextView tvSchedulingRule1, @NonNull TextView tvSchedulingRule2,
      @NonNull TextView tvStart, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llSchedulingTimeContainer = llSchedulingTimeContainer;
    this.rlSchedulingAttendanceTime = rlSchedulingAttendanceTime;
    this.rlSchedulingRestEnd = rlSchedulingRestEnd;
    this.rlSchedulingRestStart = rlSchedulingRestStart;
    this.tvEnd = tvEnd;
    this.tvSchedulingAttendanceTime = tvSchedulingAttendanceTime;
    this.tvSchedulingRestEnd = tvSchedulingRestEnd;
    this.tvSchedulingRestStart = tvSchedulingRestStart;
    this.tvSchedulingRule1 = tvSchedulingRule1;
    this.tvSchedulingRule2 = tvSchedulingRule2;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved into layout params, and the
   * returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentSchedulingChangeFlexibleTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulingChangeFlexibleTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only for layout params and
    // returns the layout root rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.fragment_scheduling_change_flexible_type, parent, false);
    // A true attachToParent requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulingChangeFlexibleTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in a fixed order and the block is left at the first failure; with both
      // tv_end and tv_time absent, the exception names tv_end.
      id = R.id.ll_scheduling_time_container;
      // findChildViewById looks among the children of rootView, and its generic result is cast on
      // assignment. A view with this id but of another class throws ClassCastException here
      // instead of taking the missing-view path.
      LinearLayout llSchedulingTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingTimeContainer == null) {
        break missingId;
      }

      id = R.id.rl_scheduling_attendance_time;
      RelativeLayout rlSchedulingAttendanceTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSchedulingAttendanceTime == null) {
        break missingId;
      }

      id = R.id.rl_scheduling_rest_end;
      RelativeLayout rlSchedulingRestEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlSchedulingRestEnd == null) {
        break missingId;
      }

      id = R.id.rl_scheduling_rest_start;
      RelativeLayout rlSchedulingRestStart = ViewBindings.findChildViewById(rootView, id);
      if (rlSchedulingRestStart == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_attendance_time;
      TextView tvSchedulingAttendanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingAttendanceTime == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_rest_end;
      TextView tvSchedulingRestEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingRestEnd == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_rest_start;
      TextView tvSchedulingRestStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingRestStart == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_rule1;
      TextView tvSchedulingRule1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingRule1 == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_rule2;
      TextView tvSchedulingRule2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingRule2 == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentSchedulingChangeFlexibleTypeBinding((FrameLayout) rootView,
          llSchedulingTimeContainer, rlSchedulingAttendanceTime, rlSchedulingRestEnd,
          rlSchedulingRestStart, tvEnd, tvSchedulingAttendanceTime, tvSchedulingRestEnd,
          tvSchedulingRestStart, tvSchedulingRule1, tvSchedulingRule2, tvStart, tvTime);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required view fails at bind time, not at the first
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
