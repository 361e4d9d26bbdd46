/*
 * Wraps the activity_scheduling_select_shift_set_period layout, exposing two containers, a frame
 * and two text views beneath a LinearLayout root. Callers inflate through either inflate overload
 * or pass an existing root to bind; both routes end in the same five ordered lookups. The first
 * absent view aborts the build with a NullPointerException naming its id, so the returned binding
 * has every field set. Afterwards the object only hands out the references it captured.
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

public final class ActivitySchedulingSelectShiftSetPeriodBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * Declared as LinearLayout despite its prefix, so the view with this id must be a LinearLayout
   * or bind throws ClassCastException at its lookup.
   */
  @NonNull public final LinearLayout flSchedulingSelectPeriod;

  @NonNull public final FrameLayout flSchedulingSelectShift;

  @NonNull public final LinearLayout llSchedulingShiftsContainer;

  @NonNull public final TextView tvSchedulingCommit;

  @NonNull public final TextView tvSchedulingPeriod;

  private ActivitySchedulingSelectShiftSetPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flSchedulingSelectPeriod,
      @NonNull FrameLayout flSchedulingSelectShift,
      @NonNull LinearLayout llSchedulingShiftsContainer, @NonNull TextView tvSchedulingCommit,
      @NonNull TextView tvSchedulingPeriod) {
    this.rootView = rootView;
    this.flSchedulingSelectPeriod = flSchedulingSelectPeriod;
    this.flSchedulingSelectShift = flSchedulingSelectShift;
    this.llSchedulingShiftsContainer = llSchedulingShiftsContainer;
    this.tvSchedulingCommit = tvSchedulingCommit;
    this.tvSchedulingPeriod = tvSchedulingPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchedulingSelectShiftSetPeriodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchedulingSelectShiftSetPeriodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attachment is left to the explicit
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scheduling_select_shift_set_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchedulingSelectShiftSetPeriodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_scheduling_select_period;
      LinearLayout flSchedulingSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (flSchedulingSelectPeriod == null) {
        break missingId;
      }

      id = R.id.fl_scheduling_select_shift;
      FrameLayout flSchedulingSelectShift = ViewBindings.findChildViewById(rootView, id);
      if (flSchedulingSelectShift == null) {
        break missingId;
      }

      id = R.id.ll_scheduling_shifts_container;
      LinearLayout llSchedulingShiftsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSchedulingShiftsContainer == null) {
        break missingId;
      }

      // The same id name is looked up in ActivitySchedulingSelectShiftBinding. Each search is
      // limited to its own root, so a view from the other layout is never matched.
      id = R.id.tv_scheduling_commit;
      TextView tvSchedulingCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingCommit == null) {
        break missingId;
      }

      id = R.id.tv_scheduling_period;
      TextView tvSchedulingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedulingPeriod == null) {
        break missingId;
      }

      return new ActivitySchedulingSelectShiftSetPeriodBinding((LinearLayout) rootView,
          flSchedulingSelectPeriod, flSchedulingSelectShift, llSchedulingShiftsContainer,
          tvSchedulingCommit, tvSchedulingPeriod);
    }
    // id still holds the value set just before the failing lookup. For a layout missing only
    // tv_scheduling_period, the first four lookups pass and the message names that fifth id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
